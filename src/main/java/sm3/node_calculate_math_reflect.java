package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

/**
 * Emits "<result type> <result> = reflect( op1 , op2 );": op1 is the incident vector, op2 the normal.
 */
public class node_calculate_math_reflect extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        node_calculate_math_dot.writeCall((ShaderNode)context, exportTask.getCodeOutput(), "reflect", "op1", "op2");
    }
}
