/*
 * Emits HLSL that reads a normal map at UV and unpacks the sample into the normal output. It then
 * negates the x or y component when the matching Sampler setting is true.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_textures_textureNormal extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        out.write("");
        out.write(this.getIO(node, "normal").getType());
        out.write(" ");
        out.write(this.getIO(node, "normal").getRef());
        // Scaling by 2 and subtracting 1 maps stored values from 0..1 to -1..1. For example, a
        // stored 0.75 becomes 2*0.75-1 = 0.5.
        out.write(" = 2.0 * tex2D( ");
        out.write(node.getId());
        out.write("Sampler , ");
        out.write(this.getIO(node, "UV").getRef());
        out.write(" ) -1.0 ;\n");
        out.write("");
        // The x component is negated only when the Sampler setting frc is exactly the string true.
        // Any other text leaves x as sampled.
        if (node.getSettingValue("Sampler", "frc").equals("true")){
            out.write("");
            out.write(this.getIO(node, "normal").getRef());
            out.write(".x = -");
            out.write(this.getIO(node, "normal").getRef());
            out.write(".x;\n");
            out.write("");
        }
        out.write("\n");
        out.write("");
        // The same rule applies to fgc and the y component, and both negations can apply together.
        if (node.getSettingValue("Sampler", "fgc").equals("true")){
            out.write("");
            out.write(this.getIO(node, "normal").getRef());
            out.write(".y = -");
            out.write(this.getIO(node, "normal").getRef());
            out.write(".y;\n");
            out.write("");
        }
        
    }
}
