/*
 * Produces no code for its node: the only write is an empty string.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class node_declaration_lighting_reflect extends CodeGenerator{
    public void generateCode(Object context, ExportTask exportTask) {
        CodeOutput out = exportTask.getCodeOutput();
        out.write("");
    }
}
