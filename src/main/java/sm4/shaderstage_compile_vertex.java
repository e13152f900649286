/*
 * Writes the SetVertexShader line for a stage, compiling the function named after the stage
 * against the vs_4_0 profile.
 */
package sm4;

import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class shaderstage_compile_vertex extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        ShaderStage stage = (ShaderStage)object;
        CodeOutput output = task.getCodeOutput();
        // The stage name must equal the function name the project generator emitted for this
        // stage.
        output.write("SetVertexShader( CompileShader ( vs_4_0, ");
        output.write(stage.getName());
        output.write("() ));\n");
        output.write("");
    }
    
}
