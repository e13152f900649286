/*
 * Declares a cube texture and a samplerCUBE named id plus Sampler in the header buffer, and
 * restores the previous default buffer afterwards. The filters and all three address modes, U, V
 * and W, are read from the node's Sampler settings group.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_textures_textureCube extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        ShaderNode node = (ShaderNode) item;

        CodeOutput output = task.getCodeOutput();

        String oldbuffer = output.getDefaultBuffer();
        output.setDefaultBuffer("header");
        output.write("textureCUBE ");
        output.write(node.getId());
        output.write(" <\n");
        output.write("string UIName = \"");
        output.write(node.getName());
        output.write("\";\n");
        output.write("string ResourceType = \"Cube\";\n");
        output.write(">;\n");
        output.write("\n");
        // For example, id env gives textureCUBE env and samplerCUBE envSampler, and Texture =
        // <env>; ties the two together.
        output.write("samplerCUBE ");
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
		output.write("    AddressV = ");
		output.write(node.getSettingValue("Sampler", "addressv"));
		output.write(";\n");
		// Among the texture declarations, only this generator reads and writes the addressw
		// setting, since a cube map has a third address axis.
		output.write("    AddressW = ");
        output.write(node.getSettingValue("Sampler", "addressw"));
        output.write(";\n");
        output.write("\n");
        output.write("};\n");

        // Restoring the buffer stops later output from the caller landing in header.
        output.setDefaultBuffer(oldbuffer);
    }
}
