/*
 * Declares a matrix named by the node id and bound to the Node setting semantic. The declaration
 * goes into whichever buffer the Node setting buffer names.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_constants_matrix extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String buffer = node.getSettingValue("Node", "buffer");
        out.write(buffer, "matrix ");
        out.write(buffer, node.getId());
        out.write(buffer, " : ");
        out.write(buffer, node.getSettingValue("Node", "semantic"));
        out.write(buffer, ";\n");
        // This newline has no buffer argument, so it goes to the current default buffer rather
        // than the chosen one.
        out.write("\n");
        out.write("");
    }
}
