/*
 * Emits a power operation, raising one operand to the given exponent.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_pow extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode) container;
        CodeOutput out = task.getCodeOutput();

        // Writes result = pow(op1, power); for example, op1 = 2 and power = 3 give 8 in the
        // shader.
        out.write("");
        out.write(getIO(node, "result").getType());
        out.write(" ");
        out.write(getIO(node, "result").getRef());
        out.write(" = pow (");
        out.write(getIO(node, "op1").getRef());
        out.write(" , ");
        out.write(getIO(node, "power").getRef());
        out.write(" );\n");
        out.write("");

    }
}
