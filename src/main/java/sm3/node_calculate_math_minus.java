/*
 * Emits a subtraction of the second operand from the first into the result output.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_minus extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode)container;
        CodeOutput out = task.getCodeOutput();
        
        // The operand order is fixed as op1 - op2; with op1 = 5 and op2 = 2 the shader computes 3.
        out.write("");
        out.write(getIO(node, "result").getType());
        out.write(" ");
        out.write(getIO(node, "result").getRef());
        out.write(" = ");
        out.write(getIO(node, "op1").getRef());
        out.write(" - ");
        out.write(getIO(node, "op2").getRef());
        out.write(";\n");
        out.write("");
        
    }
}
