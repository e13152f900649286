/*
 * Emits HLSL that samples a cube texture once with the three-component UVW direction into a
 * float4. For each connected output among RGB, R, G, B and A, it also declares a variable holding
 * that channel or channel group of the sample. The float4 line comes first and always, because all
 * the extractions read it.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_textures_textureCube extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        out.write("\n");
        out.write("float4 ");
        // Each channel block below swizzles this same RGBA var name, so the declaration and the
        // reads stay in step.
        out.write(this.getIO(node, "RGBA").getVar());
        out.write(" = texCUBE(");
        // texCUBE is given a sampler named by the node id followed by Sampler, so id env needs a
        // sampler called envSampler in the effect.
        out.write(node.getId());
        out.write("Sampler,");
        out.write(this.getIO(node, "UVW").getRef());
        out.write(");\n");
        out.write("");
        // Blocks are written only for connected ports. If RGB and B are connected, a float3 .rgb
        // line and a float .b line follow the sample.
        if (this.getIO(node, "RGB").getConnected()){
            out.write("float3 ");
            out.write(this.getIO(node, "RGB").getVar());
            out.write("=");
            out.write(this.getIO(node, "RGBA").getVar());
            out.write(".rgb;\n");
            out.write("");
        }
        // Separator newlines are written regardless of the branch, so unconnected channels still
        // produce blank lines.
        out.write("\n");
        out.write("");
        if (this.getIO(node, "R").getConnected()){
            out.write("float ");
            out.write(this.getIO(node, "R").getVar());
            out.write("=");
            out.write(this.getIO(node, "RGBA").getVar());
            out.write(".r;\n");
            out.write("");
        }
        out.write("\n");
        out.write("");
        if (this.getIO(node, "G").getConnected()){
            out.write("float ");
            out.write(this.getIO(node, "G").getVar());
            out.write("=");
            out.write(this.getIO(node, "RGBA").getVar());
            out.write(".g;\n");
            out.write("");
        }
        out.write("\n");
        out.write("");
        if (this.getIO(node, "B").getConnected()){
            out.write("float ");
            out.write(this.getIO(node, "B").getVar());
            out.write("=");
            out.write(this.getIO(node, "RGBA").getVar());
            out.write(".b;\n");
            out.write("");
        }
        out.write("\n");
        out.write("");
        if (this.getIO(node, "A").getConnected()){
            out.write("float ");
            out.write(this.getIO(node, "A").getVar());
            out.write("=");
            out.write(this.getIO(node, "RGBA").getVar());
            out.write(".a;\n");
            out.write("");
        }
        
    }
}
