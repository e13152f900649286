/*
 * Emits a cross product of two operands and can optionally normalize the result.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_cross extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode)container;
        CodeOutput out = task.getCodeOutput();
        
        
        // The result takes the type and reference of the result output; the operand order op1 then
        // op2 matters, because swapping them flips the sign.
        out.write("");
        out.write(getIO(node, "result").getType());
        out.write(" ");
        out.write(getIO(node, "result").getRef());
        out.write(" = cross( ");
        out.write(getIO(node, "op1").getRef());
        out.write(",");
        out.write(getIO(node, "op2").getRef());
        out.write(" );\n");
        out.write("");
        
        // Normalization is written only when the Node setting Normalize equals the string "true"
        // exactly. For example, cross((1,0,0),(0,2,0)) = (0,0,2) then becomes (0,0,1).
        if(node.getSettingValue("Node", "Normalize").equals("true")){
            out.write("");
            out.write(getIO(node, "result").getRef());
            out.write(" = normalize(");
            out.write(getIO(node, "result").getRef());
            out.write(");\n");
            out.write("");
        }
        out.write("\n");
        out.write("");
        
    }
}
