/*
 * Only when the diffuseColor port is connected, writes into the header buffer a tweakable float
 * named after the node id plus Intensity. The float has UI limits 0 to 1 and starts at the value
 * setting. The generator then runs the declaration/textures/texture2D template for the same node.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_lighting_diffuse extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String defaultBuffer = out.getDefaultBuffer();
        out.setDefaultBuffer("header");
        out.write("");
        if (this.getIO(node, "diffuseColor").getConnected()){
            out.write("float ");
            out.write(node.getId());
            out.write("Intensity\n");
            out.write("< \n");
            out.write("string UIName = \"");
            out.write(node.getName());
            out.write("Intensity\";\n");
            out.write("string UIType = \"FloatSpinner\";\n");
            out.write("float UIMin = 0.0f;\n");
            out.write("float UIMax = 1.0f;\n");
            out.write(">\n");
            out.write("=");
            out.write(node.getSettingValue("Value", "value"));
            out.write(";\n");
            out.write("");
            // This call comes before the saved buffer is restored, so anything the template writes
            // through the default buffer also goes into header.
            exportTask.template(node, "declaration", "textures", "texture2D");
            out.write("");
        }
        out.write("\n");
        out.write("");
        out.setDefaultBuffer(defaultBuffer);
    }
}
