/*
 * Writes a RasterizerState block, named by the node id, into whichever buffer is currently the
 * default. Its FillMode and CullMode values are read from the node's "State" settings group.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_stages_rasterizerstate extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
		ShaderNode node = (ShaderNode) item;

        CodeOutput output = task.getCodeOutput();

        // Unlike the texture generators, this one does not switch to header, so the block goes
        // wherever the caller's default buffer points.
        output.write("RasterizerState ");
        output.write(node.getId());
        output.write("{\n");
        output.write("FillMode = ");
        // For example, a FillMode setting of Solid yields the line FillMode = Solid;.
        output.write(node.getSettingValue("State", "FillMode"));
        output.write(";\n");
        output.write("CullMode = ");
        output.write(node.getSettingValue("State", "CullMode"));
        output.write(";\n");
        output.write("};\n");    

        output.write("");
    }
}
