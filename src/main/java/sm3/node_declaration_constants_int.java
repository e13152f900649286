/*
 * Declares an integer-valued constant in the header buffer, named by the node id and typed by the
 * constant port. When tweakable is exactly true, an IntSpinner annotation is added with the node
 * name and the min and max settings, and the value setting becomes the initializer.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_constants_int extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String defaultBuffer = out.getDefaultBuffer();
        // The previous default buffer is kept in defaultBuffer so it can be reinstated once the
        // declaration is written.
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
            // The spinner kind is the only annotation line that differs from the float constant's
            // output.
            out.write("string UIType = \"IntSpinner\";\n");
            out.write("float UIMin = ");
            // Min and max are written exactly as stored, so min 1 and max 8 appear as 1 and 8 in
            // the annotation.
            out.write(node.getSettingValue("Value", "min"));
            out.write(";\n");
            out.write("float UIMax = ");
            out.write(node.getSettingValue("Value", "max"));
            out.write(";\n");
            out.write(">\n");
            out.write("");
        }
        // This initializer is emitted whether or not the annotation was, so every node ends with
        // "=value;".
        out.write("\n");
        out.write("=");
        out.write(node.getSettingValue("Value", "value"));
        out.write(";\n");
        out.write("");
        out.setDefaultBuffer(defaultBuffer);
    }
}
