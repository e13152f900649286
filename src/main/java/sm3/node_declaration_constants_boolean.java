/*
 * Writes a boolean constant declaration into the header buffer, typed by the constant port and
 * named by the node id, with the initial value from the Value setting.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_constants_boolean extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        // The current default buffer is saved here and restored at the end. Without the restore,
        // every later generator would keep writing into header.
        String defaultBuffer = out.getDefaultBuffer();
        out.setDefaultBuffer("header");
        out.write("");
        out.write(this.getIO(node, "constant").getType());
        out.write(" ");
        out.write(node.getId());
        out.write("");
        // Only the exact string true adds the annotation block, which places the node's name as
        // UIName between the constant's name and " =value;".
        if (node.getSettingValue("Node", "tweakable").equals("true")){
            out.write("< \n");
            out.write("string UIName = \"");
            out.write(node.getName());
            out.write("\";\n");
            out.write(">\n");
            out.write("");
        }
        out.write(" =");
        out.write(node.getSettingValue("Value", "value"));
        out.write(";\n");
        out.write("");
        out.setDefaultBuffer(defaultBuffer);
    }
}
