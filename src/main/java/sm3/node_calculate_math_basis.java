/*
 * Emits a 3x3 matrix built from three axis vectors.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_basis extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode)container;
        CodeOutput out = task.getCodeOutput();
        
        // The matrix is declared as float3x3(xaxis, yaxis, zaxis), so each axis becomes one row in
        // that order; the variable's type and name come from the matrix output.
        out.write("");
        out.write(getIO(node, "matrix").getType());
        out.write(" ");
        out.write(getIO(node, "matrix").getRef());
        out.write(" = float3x3(");
        out.write(getIO(node, "xaxis").getRef());
        out.write(",");
        out.write(getIO(node, "yaxis").getRef());
        out.write(",");
        out.write(getIO(node, "zaxis").getRef());
        out.write(");\n");
        out.write("");
        
    }
}
