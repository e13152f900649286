/*
 * Declares a float4 color constant in the header buffer. It always carries a UIName annotation
 * from the node name and a Color widget hint, and is initialised from the Value setting color.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_constants_color extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String defaultBuffer = out.getDefaultBuffer();
        out.setDefaultBuffer("header");
        out.write("float4 ");
        out.write(node.getId());
        out.write("<\n");
        out.write("string UIName = \"");
        out.write(node.getName());
        out.write("\";\n");
        out.write("string UIWidget = \"Color\";\n");
        out.write("> = float4 ");
        // The setting text is written verbatim after "float4", so it must already be a
        // parenthesised component list such as (1,0,0,1) to form a valid constructor.
        out.write(node.getSettingValue("Value", "color"));
        out.write(";\n");
        out.write("");
        out.setDefaultBuffer(defaultBuffer);
    }
}
