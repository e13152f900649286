/*
 * Emits the pass line that compiles the stage's function for vertex shader model 3.0, writing to
 * the current default buffer.
 */
package sm3;

import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class shaderstage_compile_vertex extends CodeGenerator
{

    /**
     * For example, a stage named vs yields VertexShader = compile vs_3_0 vs();.
     */
    public void generateCode(Object item, ExportTask task)
    {
         ShaderStage stage = (ShaderStage) item;
        CodeOutput output = task.getCodeOutput();

        output.write("VertexShader = compile vs_3_0 ");
        output.write(stage.getName());
        output.write("();\n");

        output.write("");
    }
}
