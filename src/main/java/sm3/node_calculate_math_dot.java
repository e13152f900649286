package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

/**
 * Emits "<result type> <result> = dot( op1 , op2 );".
 */
public class node_calculate_math_dot extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        writeCall((ShaderNode)context, exportTask.getCodeOutput(), "dot", "op1", "op2");
    }

    /**
     * Declares the "result" output and sets it to the function called with the named inputs.
     */
    static void writeCall(ShaderNode node, CodeOutput out, String function, String... inputs) {
        out.write(node.getOutput("result").getType());
        out.write(" ");
        out.write(node.getOutput("result").getRef());
        out.write(" = ");
        out.write(function);
        out.write("( ");
        out.write(node.getInput(inputs[0]).getRef());
        for (int i = 1; i < inputs.length; i++) {
            out.write(" , ");
            out.write(node.getInput(inputs[i]).getRef());
        }
        out.write(" );\n");
        out.write("");
    }
}
