/*
 * Declares a texture2D named after the node's id and a matching SamplerState named id followed by
 * Sampler, both written to the header buffer. The filter string is built from the node's Sampler
 * settings min, mag and mip. Addressing is fixed to Wrap on both axes.
 */
package sm4;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_textures_texture2D extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        
        ShaderNode node = (ShaderNode)object;
        CodeOutput output = task.getCodeOutput();
        // The caller's default buffer is saved here and restored at the end; otherwise the
        // caller's later writes would also land in header.
        String defaultBuffer = output.getDefaultBuffer();
        output.setDefaultBuffer("header");
        output.write("texture2D ");
        output.write(node.getId());
        output.write(";\n");
        
        output.write("SamplerState ");
        output.write(node.getId());
        output.write("Sampler\n");
        output.write("{\n");
        
        // For example, min LINEAR, mag POINT and mip LINEAR give Filter =
        // MIN_LINEAR_MAG_POINT_MIP_LINEAR;.
        output.write("Filter = MIN_");
        output.write(node.getSettingValue("Sampler", "min"));
        output.write("_MAG_");
        output.write(node.getSettingValue("Sampler", "mag"));
        output.write("_MIP_");
        output.write(node.getSettingValue("Sampler", "mip"));
        output.write(";\n");
        
        output.write("AddressU = Wrap;\n");
        output.write("AddressV = Wrap;\n");
        
        output.write("};");
        
        output.setDefaultBuffer(defaultBuffer);
    }
    
}
