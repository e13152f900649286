/*
 * Declares a 2D texture parameter and a sampler2D state bound to it, writing both into the header
 * buffer and then restoring the previous default buffer. The texture is named by the node id plus
 * "Texture" and carries the node name as its UI label. The sampler takes the bare node id. Its
 * filter and address modes are read from the node's "Sampler" settings group.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_textures_sampler2D extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        ShaderNode node = (ShaderNode) item;

        CodeOutput output = task.getCodeOutput();

        String oldbuffer = output.getDefaultBuffer();
        output.setDefaultBuffer("header");
        output.write("texture2D ");
        output.write(node.getId());
        output.write("Texture <\n");
        output.write("string UIName = \"");
        output.write(node.getName());
        output.write("\";\n");
        output.write("string ResourceType = \"2D\";\n");
        output.write(">;\n");
        output.write("\n");
        // The sampler gets the bare id and the texture gets the suffixed name. The texture1D,
        // texture2D and textureCube generators do the reverse: they name the texture by id and the
        // sampler by id plus Sampler.
        output.write("sampler2D ");
        output.write(node.getId());
        output.write(" = sampler_state\n");
        output.write("{\n");
        // For example, id diffuse gives Texture = <diffuseTexture>;, which matches the texture
        // declared above.
        output.write("Texture = <");
        output.write(node.getId());
        output.write("Texture>;\n");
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
        output.write("AddressV = ");
        output.write(node.getSettingValue("Sampler", "addressv"));
        output.write(";\n");
        output.write("};\n");

        output.write("");
        // Restoring the buffer keeps the header redirect from catching whatever the caller writes
        // next.
        output.setDefaultBuffer(oldbuffer);
    }
}
