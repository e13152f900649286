package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

/**
 * Emits "<result type> <result> = float4( op1 , w );": a float3 made a float4 with w as its fourth component.
 */
public class node_calculate_math_convert34 extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        node_calculate_math_dot.writeCall((ShaderNode)context, exportTask.getCodeOutput(), "float4", "op1", "w");
    }
}
