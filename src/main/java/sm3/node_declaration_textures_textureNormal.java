/*
 * Declares a normal map exactly like a 2D texture. With header as the default buffer, it expands
 * the textures/texture2D declaration template for the same node, then restores the previous
 * buffer.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_textures_textureNormal extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        ShaderNode node = (ShaderNode) item;

        CodeOutput output = task.getCodeOutput();

        String oldbuffer = output.getDefaultBuffer();
        output.setDefaultBuffer("header");

        output.write("");

        task.template(node,"declaration", "textures","texture2D");

        output.setDefaultBuffer(oldbuffer);
    }
}
