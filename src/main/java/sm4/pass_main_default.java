/*
 * Emits one effect pass block into the current default buffer. It writes the pass header and a
 * geometry shader reset, then runs each stage through the task's compile template. An optional
 * SetRasterizerState line follows, then the closing brace.
 */
package sm4;

import dae.fxcreator.io.Pass;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class pass_main_default extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        Pass pass = (Pass)object;
        CodeOutput output = task.getCodeOutput();
        
        output.write("\n");
        output.write("pass ");
        output.write(pass.getName());
        output.write("{\n");
        output.write("");
        // Written before the stage calls in every pass, so a pass's own geometry stage replaces it.
        output.write("SetGeometryShader(NULL);\n");
        // Stages are rendered through their compile templates in the order getStages returns them,
        // so the Set...Shader lines follow that order.
        for(ShaderStage stage : pass.getStages()){
            task.template(stage, "compile");
        }
        
        // Only the id is written here, so it must match the RasterizerState name emitted by that
        // node's declaration template.
        if(pass.hasRasterizerState()){
            output.write("SetRasterizerState( ");
            output.write(pass.getRasterizerState().getId());
            output.write(" );\n");         
            output.write("");
            }
          
        output.write("\n");
        output.write("}\n");
        output.write("\n");
        output.write("");
    }
    
}
