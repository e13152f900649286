/*
 * Writes one pass block named after the pass into the current default buffer. The block sets
 * Gouraud shading and gets one compile line per shader stage, produced by each stage's compile
 * template. It also gets a SetRasterizerState call when the pass has a rasterizer state.
 */
package sm3;

import dae.fxcreator.io.Pass;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class pass_main_default extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        Pass pass = (Pass) item;

        CodeOutput output = task.getCodeOutput();

        output.write("\n");
        output.write("pass ");
        output.write(pass.getName());
        output.write("{\n");
        output.write("ShadeMode = Gouraud;\n");

        output.write("");

        // The order of the stages in the pass decides the order of the compile lines.
        for (ShaderStage stage : pass.getStages())
        {
            task.template(stage,"compile");
        }

        if (pass.hasRasterizerState())
        {           
            // Refers to the state by its node id, which is the name the rasterizerstate
            // declaration gives its block.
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
