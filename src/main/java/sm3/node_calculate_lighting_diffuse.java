/*
 * Emits diffuse lighting. The intensity is the normal dotted with the light direction and clamped
 * at zero. When the diffuse colour output is connected, a texture sample is scaled by a node-level
 * intensity and then by that lighting term.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_lighting_diffuse extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode) container;
        CodeOutput out = task.getCodeOutput();

        
        // The max clamps light that falls on the back of a surface to zero; a dot result of -0.3
        // becomes 0, while 0.6 stays 0.6.
        out.write("");
        out.write(getIO(node, "intensity").getType());
        out.write(" ");
        out.write(getIO(node, "intensity").getRef());
        out.write(" = max(dot ( ");
        out.write(getIO(node, "normal").getRef());
        out.write(", ");
        out.write(getIO(node, "lightDir").getRef());
        out.write("),0);\n");
        out.write("");
        
        // The texture line is written only when diffuseColor is connected; it samples id plus
        // "Sampler" at uv and multiplies by id plus "Intensity".
        if(getIO(node, "diffuseColor").getConnected()){
            out.write("");
            out.write(getIO(node, "diffuseColor").getType());
            out.write(" ");
            out.write(getIO(node, "diffuseColor").getRef());
            out.write(" = tex2D(");
            out.write(node.getId());
            out.write("Sampler, ");
            out.write(getIO(node,"uv").getRef());
            out.write(" ) * ");
            out.write(node.getId());
            out.write("Intensity ;\n");
            out.write("");
            
            // This must come after the intensity line, because it scales the sampled colour by
            // that computed value.
            out.write(getIO(node, "diffuseColor").getRef());
            out.write(" *= ");
            out.write(getIO(node, "intensity").getRef());
            out.write("; \n");
            out.write("");
        }
        out.write("\n");
        out.write("");
    }
}
