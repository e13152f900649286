/*
 * Writes one line declaring the node's result pin and assigning it the first three components of
 * op1.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

/**
 * Emits "<result type> <result> = op1.xyz;": a float4 made a float3.
 */
public class node_calculate_math_convert43 extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        out.write("");
        out.write(this.getIO(node, "result").getType());
        out.write(" ");
        // getIO finds result among inputs first, then outputs; with one output its ref is the
        // node's id, so node c fed by a one-output node v gives float3 c = v.xyz;.
        out.write(this.getIO(node, "result").getRef());
        out.write(" = ");
        out.write(this.getIO(node, "op1").getRef());
        out.write(".xyz;\n");
        out.write("");
    }
}
