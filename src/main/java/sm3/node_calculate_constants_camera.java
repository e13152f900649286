/*
 * Emits the calculation step for a camera node and writes a position variable only when that
 * output is connected.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_constants_camera extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode) container;
        CodeOutput out = task.getCodeOutput();

        out.write("");
        // The position is the xyz of row 3 of the variable named by the node id plus "_matrix"; an
        // unconnected position output leaves only a newline.
        if(getIO(node, "position").getConnected()){
            out.write("float3 ");
            out.write(getIO(node, "position").getVar());
            out.write("=");
            out.write(node.getId());
            out.write("_matrix[3].xyz;\n");
            out.write("");
        }
        out.write("\n");
        out.write("");
    }
}
