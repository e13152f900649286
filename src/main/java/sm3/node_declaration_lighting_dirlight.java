/*
 * Declares in the header buffer a float3 light direction bound to the Direction semantic and named
 * by the value port's ref. It carries fixed UI annotations and a fixed default direction.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_lighting_dirlight extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String defaultBuffer = out.getDefaultBuffer();
        out.setDefaultBuffer("header");
        out.write("float3 ");
        out.write(this.getIO(node, "value").getRef());
        out.write(" : Direction <  \n");
        out.write("string UIName = \"Light Direction\"; \n");
        out.write("string Object = \"TargetLight\";\n");
        out.write("> = float3(-0.577, -0.577, 0.577);\n");
        out.write("");
        // Restoring the buffer returns later generators to their own output target.
        out.setDefaultBuffer(defaultBuffer);
    }
}
