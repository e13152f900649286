/*
 * Emits one HLSL line that declares a float4 color built from the vector input, scaled by half and
 * offset by half, with w as the final component.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_vectorToColor extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        out.write("float4 ");
        out.write(this.getIO(node, "color").getRef());
        // This maps -1 to 0 and 1 to 1. For example, a component of 0.2 becomes 0.5*0.2+0.5 = 0.6.
        out.write(" = float4( 0.5f * ");
        out.write(this.getIO(node, "vector").getRef());
        out.write(" + .5f, ");
        out.write(this.getIO(node, "w").getRef());
        out.write(" );\n");
        out.write("");
    }
}
