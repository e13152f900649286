/*
 * Declaration generator that writes just a newline to the current default buffer, so this node
 * adds no declaration of its own.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class node_declaration_math_dot extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        CodeOutput output = task.getCodeOutput();

        output.write("\n");

        output.write("");
    }
}
