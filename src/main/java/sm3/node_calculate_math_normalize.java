/*
 * Writes one line assigning result the normalized op1 through writeCall; with a single argument no
 * comma separator is written.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

/**
 * Emits "<result type> <result> = normalize( op1 );".
 */
public class node_calculate_math_normalize extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        node_calculate_math_dot.writeCall((ShaderNode)context, exportTask.getCodeOutput(), "normalize", "op1");
    }
}
