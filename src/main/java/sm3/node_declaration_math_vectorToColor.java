/*
 * Declaration generator with an empty body, so nothing is written for this node.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;

public class node_declaration_math_vectorToColor extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
    }
}
