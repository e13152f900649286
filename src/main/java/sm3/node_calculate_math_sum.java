/*
 * Emits one HLSL statement that declares the node's result and assigns it the sum of its two
 * operands, followed by a blank line.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_sum extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        out.write("");
        // The declared type comes from the result port itself. If that port's type is float3 and
        // the refs are r, a and b, the output is "float3 r = a + b;".
        out.write(this.getIO(node, "result").getType());
        out.write(" ");
        out.write(this.getIO(node, "result").getRef());
        out.write(" = ");
        out.write(this.getIO(node, "op1").getRef());
        out.write(" + ");
        out.write(this.getIO(node, "op2").getRef());
        out.write(";\n");
        out.write("\n");
        out.write("");
    }
}
