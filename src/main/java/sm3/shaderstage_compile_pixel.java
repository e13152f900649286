/*
 * Emits the pass line that compiles the stage's function for pixel shader model 3.0 into the
 * current default buffer. For example, a stage named ps yields PixelShader = compile ps_3_0 ps
 * ();.
 */
package sm3;

import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class shaderstage_compile_pixel extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        ShaderStage stage = (ShaderStage) item;
        CodeOutput output = task.getCodeOutput();

        output.write("PixelShader = compile ps_3_0 ");
        output.write(stage.getName());
        output.write(" ();\n");

        output.write("");
    }
}
