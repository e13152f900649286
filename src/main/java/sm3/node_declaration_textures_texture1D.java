/*
 * Declares a 1D texture named by the node id and a sampler1D named id plus "Sampler" bound to it.
 * Both are written into the header buffer, and the caller's default buffer is restored afterwards.
 * The min, mag and mip filters and the U address mode are read from the node's "Sampler" settings
 * group. Only AddressU is emitted.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_textures_texture1D extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        ShaderNode node = (ShaderNode) item;

        CodeOutput output = task.getCodeOutput();

        String oldbuffer = output.getDefaultBuffer();
        
        output.setDefaultBuffer("header");
        output.write("texture ");
        output.write(node.getId());
        output.write(" <\n");
        output.write("string UIName = \"");
        output.write(node.getName());
        output.write("\";\n");
        output.write("string ResourceType = \"1D\";\n");
        output.write(">;\n");
        output.write("\n");
        // For example, a node with id ramp produces sampler1D rampSampler, whose Texture = <ramp>;
        // line names the texture declared just above.
        output.write("sampler1D ");
        output.write(node.getId());
        output.write("Sampler = sampler_state\n");
        output.write("{\n");
        output.write("Texture = <");
        output.write(node.getId());
        output.write(">;\n");
        output.write("MinFilter = ");
        output.write(node.getSettingValue("Sampler", "min"));
        output.write(";\n");
        output.write("MagFilter = ");
        output.write(node.getSettingValue("Sampler", "mag"));
        output.write(";\n");
        output.write("MipFilter = ");
        output.write(node.getSettingValue("Sampler", "mip"));
        output.write(";\n");
        output.write("AddressU = ");
        output.write(node.getSettingValue("Sampler", "addressu"));
        output.write(";\n");        
        output.write("\n");
        output.write("};\n"); 

        // Restoring the buffer stops later output from the caller landing in header.
        output.setDefaultBuffer(oldbuffer);
    }
}
