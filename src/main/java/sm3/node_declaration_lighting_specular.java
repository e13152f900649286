/*
 * Writes the effect parameter declarations for a specular lighting node into the "header" buffer,
 * and restores the caller's default buffer afterwards. If the node's specularColor input is
 * connected, it first expands the textures/texture2D declaration template for the same node. It
 * then declares an Intensity float with UI annotations, ranging 0 to 1 with default 1. A Power
 * float, ranging 0 to 100 with default 15, is written whether or not that input is connected.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_lighting_specular extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        ShaderNode node = (ShaderNode) item;

        CodeOutput output = task.getCodeOutput();

        // The caller's default buffer is saved here so it can be put back at the end; without
        // that, the caller's later writes would also land in header.
        String oldbuffer = output.getDefaultBuffer();
        output.setDefaultBuffer("header");

        output.write("");

        if (this.getIO(node, "specularColor").getConnected())
        {
            output.write("");

            // Expands the texture2D declaration for this node while header is still the default
            // buffer.
            task.template(node,"declaration", "textures","texture2D");

            output.write("float ");
            output.write(node.getId());
            output.write("Intensity\n");
            output.write("< \n");
            output.write("string UIName = \"");
            output.write(node.getName());
            output.write("Intensity\";\n");
            output.write("string UIType = \"FloatSpinner\";\n");
            output.write("float UIMin = 0.0f;\n");
            output.write("float UIMax = 1.0f;\n");
            output.write(">\n");
            output.write("=1.0f;\n");

            output.write("");

        }

        // For a node with id spec and name Shiny, this yields float specPower with UIName "Shiny
        // Power" and default 15.0f.
        output.write("\n");
        output.write("float ");
        output.write(node.getId());
        output.write("Power\n");
        output.write("< \n");
        output.write("string UIName = \"");
        output.write(node.getName());
        output.write(" Power\";\n");
        output.write("string UIType = \"FloatSpinner\";\n");
        output.write("float UIMin = 0.0f;\n");
        output.write("float UIMax = 100.0f;\n");
        output.write(">\n");
        output.write("=15.0f;\n");
        output.write("\n");

        output.write("");

        output.setDefaultBuffer(oldbuffer);
    }
}
