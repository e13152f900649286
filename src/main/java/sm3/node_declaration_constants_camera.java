/*
 * Declares a matrix in the header buffer, named by the node id plus _matrix and bound to the
 * ViewInverse semantic. For example, id cam gives "matrix cam_matrix : ViewInverse;".
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_constants_camera extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String defaultBuffer = out.getDefaultBuffer();
        out.setDefaultBuffer("header");
        out.write("matrix ");
        out.write(node.getId());
        out.write("_matrix : ViewInverse;\n");
        out.write("");
        // Restoring the saved buffer sends later output back to where it was going.
        out.setDefaultBuffer(defaultBuffer);
    }
}
