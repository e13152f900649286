/*
 * Declares a 2D texture named by the node id and a sampler2D named id plus Sampler bound to it.
 * Both go into the header buffer, and the previous default buffer is restored afterwards. The
 * filters come from the node's Sampler settings, but both address modes are fixed to Wrap.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_textures_texture2D extends CodeGenerator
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
        output.write("string ResourceType = \"2D\";\n");
        output.write(">;\n");
        output.write("\n");
        // For example, id albedo yields sampler2D albedoSampler, with Texture = <albedo>; linking
        // it to the texture above.
        output.write("sampler2D ");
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
        // AddressU and AddressV are written literally as Wrap; no addressu or addressv setting is
        // read here.
        output.write("AddressU = Wrap;\n");
        output.write("    AddressV = Wrap;\n");        
        output.write("\n");
        output.write("};\n");

        // Restoring the buffer stops later output from the caller landing in header.
        output.setDefaultBuffer(oldbuffer);

    }
}
