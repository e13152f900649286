/*
 * Declares a float constant in the header buffer, named by the node id and typed by the constant
 * port. When tweakable is exactly true, it adds a FloatSpinner annotation carrying the name and
 * the min and max settings, then assigns the value setting.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_constants_float extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String defaultBuffer = out.getDefaultBuffer();
        // From here until the restore at the end, every write without a buffer name lands in
        // header.
        out.setDefaultBuffer("header");
        out.write("");
        out.write(this.getIO(node, "constant").getType());
        out.write(" ");
        out.write(node.getId());
        out.write("");
        if (node.getSettingValue("Node", "tweakable").equals("true")){
            out.write("< \n");
            out.write("string UIName = \"");
            out.write(node.getName());
            out.write("\";\n");
            out.write("string UIType = \"FloatSpinner\";\n");
            out.write("float UIMin = ");
            // min and max are copied as raw text. Settings of 0 and 10 give "UIMin = 0;" and
            // "UIMax = 10;".
            out.write(node.getSettingValue("Value", "min"));
            out.write(";\n");
            out.write("float UIMax = ");
            out.write(node.getSettingValue("Value", "max"));
            out.write(";\n");
            out.write(">");
        }
        // The newline and initializer follow in both branches, so a non-tweakable node still ends
        // as the name, a newline, then "=value;".
        out.write("\n");
        out.write("=");
        out.write(node.getSettingValue("Value", "value"));
        out.write(";\n");
        out.write("");
        out.setDefaultBuffer(defaultBuffer);
    }
}
