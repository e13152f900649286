/*
 * Writes a RasterizerState block into the current default buffer. The block is named after the
 * node's id, and its FillMode and CullMode values come from the node's State settings. The same id
 * is what a pass writes in its SetRasterizerState line.
 */
package sm4;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_stages_rasterizerstate extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        // The cast assumes the task hands over a ShaderNode; any other object throws
        // ClassCastException.
        ShaderNode node = (ShaderNode)object;
        CodeOutput output = task.getCodeOutput();
        output.write("RasterizerState ");
        output.write(node.getId());
        output.write("{\n");
        output.write("FillMode = ");
        output.write(node.getSettingValue("State", "FillMode"));
        output.write(";\n");
        output.write("CullMode = ");
        output.write(node.getSettingValue("State", "CullMode"));
        output.write(";\n");
        output.write("};\n");
        output.write("");
    }
    
}
