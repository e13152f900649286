/*
 * Emits a division of one operand by another into the result output.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_division extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode)container;
        CodeOutput out = task.getCodeOutput();
        
        // Writes result = op1 / op2 followed by a blank line. For example, op1 = 6 and op2 = 4
        // give 1.5 in floating point.
        out.write("");
        out.write(getIO(node, "result").getType());
        out.write(" ");
        out.write(getIO(node, "result").getRef());
        out.write(" = ");
        out.write(getIO(node, "op1").getRef());
        out.write(" / ");
        out.write(getIO(node, "op2").getRef());
        out.write(";\n");
        out.write("\n");
        out.write("");
        
    }
}
