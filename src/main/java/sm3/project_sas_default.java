/*
 * Writes the SasGlobal annotation, declaring SAS version 1.0.0, into the header buffer and then
 * restores the caller's default buffer.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class project_sas_default extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        CodeOutput output = task.getCodeOutput();
        
        String olddefault = output.getDefaultBuffer();
        output.setDefaultBuffer("header");        

        output.write("int gp : SasGlobal\n");
        output.write("<\n");
        output.write("  int3 SasVersion = {1,0,0};\n");
        output.write(">;\n");

        output.write("");
        
        output.setDefaultBuffer(olddefault);
    }
}
