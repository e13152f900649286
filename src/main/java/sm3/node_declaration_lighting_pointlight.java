/*
 * Declares in the header buffer a float3 light position, named by the node id and bound to the
 * POSITION semantic. Its annotations tie it to a point light object in world space, and it has a
 * fixed default position.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_lighting_pointlight extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        ShaderNode node = (ShaderNode)context;
        CodeOutput out = exportTask.getCodeOutput();
        String defaultBuffer = out.getDefaultBuffer();
        // Every write below goes to header until the saved default is put back at the end.
        out.setDefaultBuffer("header");
        out.write("/// Point Lamp 0 ////////////\n");
        out.write("float3 ");
        out.write(node.getId());
        out.write(" : POSITION <\n");
        out.write("    string Object = \"PointLight0\";\n");
        out.write("    string UIName =  \"Light Position\";\n");
        out.write("    string Space = \"World\";\n");
        out.write("int refID = 0;\n");
        out.write("> = {-0.5f,2.0f,1.25f};\n");
        out.write("");
        out.setDefaultBuffer(defaultBuffer);
    }
}
