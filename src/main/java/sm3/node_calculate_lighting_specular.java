/*
 * Emits a half-vector specular term. It builds a view direction from the camera and world
 * positions, then forms the half vector between the light and the view. The term raises the
 * clamped normal-half dot product to a per-node power. When specularColor is connected, the code
 * also writes a texture sample scaled by a node-level intensity and then by that term. The helper
 * variables are named by the node id, so these lines have to stay in this order.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_lighting_specular extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode) container;
        CodeOutput out = task.getCodeOutput();

        
        // The view direction, stored as id plus "_viewDir", points from the world position to the
        // camera and is normalized.
        out.write("\n");
        out.write("float3 ");
        out.write(node.getId());
        out.write("_viewDir = normalize( ");
        out.write(getIO(node,"cameraPos").getRef());
        out.write(" - ");
        out.write(getIO(node,"worldPos").getRef());
        out.write(" );\n");
        
                
        // The half vector id plus "_H" reads the view direction declared just above, so it must
        // come after it.
        out.write("float3 ");
        out.write(node.getId());
        out.write("_H = normalize( ");
        out.write(getIO(node,"lightDir").getRef());
        out.write(" + ");
        out.write(node.getId());
        out.write("_viewDir );\n");
        
        out.write("\n");
        
        // Writes intensity = pow(max(dot(normal, H), 0), idPower). The max keeps negative bases
        // out of pow; for example, a dot of 0.9 with a power of 2 gives 0.81.
        out.write("");
        out.write(getIO(node, "intensity").getType());
        out.write(" ");
        out.write(getIO(node, "intensity").getRef());
        out.write(" = pow(max(dot ( ");
        out.write(getIO(node, "normal").getRef());
        out.write(",");
        out.write(node.getId());
        out.write("_H),0),");
        out.write(node.getId());
        out.write("Power);\n");
        out.write("");
        
        // The texture sample is written only when specularColor is connected, and the sampled
        // colour is then multiplied by the specular intensity computed above.
        if(getIO(node, "specularColor").getConnected()){
            out.write("");
            out.write(getIO(node, "specularColor").getType());
            out.write(" ");
            out.write(getIO(node, "specularColor").getRef());
            out.write(" = tex2D(");
            out.write(node.getId());
            out.write("Sampler, ");
            out.write(getIO(node,"uv").getRef());
            out.write(" ) * ");
            out.write(node.getId());
            out.write("Intensity ;\n");
            out.write("");
            
            out.write(getIO(node, "specularColor").getRef());
            out.write(" *= ");
            out.write(getIO(node, "intensity").getRef());
            out.write("; \n");
            out.write("");
        }
        out.write("\n");
        out.write("");
    }
}
