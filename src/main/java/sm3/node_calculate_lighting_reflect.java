/*
 * Emits the reflection of the light vector about the surface normal into a normalized float3.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_lighting_reflect extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode) container;
        CodeOutput out = task.getCodeOutput();
        
        // Writes Vr = normalize(2 * dot(N, L) * N - L). For example, N = (0,1,0) and L = (1,1,0)
        // give a dot of 1, so the unnormalized result is (0,2,0) - (1,1,0) = (-1,1,0).
        out.write("float3 ");
        out.write(getIO(node, "Vr").getRef());
        out.write(" = normalize( 2 * dot( ");
        out.write(getIO(node, "Normal").getRef());
        out.write(", ");
        out.write(getIO(node, "LightVec").getRef());
        out.write(") * ");
        out.write(getIO(node, "Normal").getRef());
        out.write(" - ");
        out.write(getIO(node, "LightVec").getRef());
        out.write(");\n");
        out.write("");
    }
}
