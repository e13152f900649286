/*
 * Declaration generator that writes only an empty string to the current output, so this node
 * declares nothing of its own.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class node_declaration_math_convert43 extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        CodeOutput output = task.getCodeOutput();

        output.write("");
        
    }
}
