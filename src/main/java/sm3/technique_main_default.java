/*
 * Writes a technique as a named block whose body is filled by running each of its passes' "main"
 * templates in order, between the opening and closing braces.
 */
package sm3;

import dae.fxcreator.io.Pass;
import dae.fxcreator.io.Technique;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;

public class technique_main_default extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        Technique technique = (Technique)object;
        CodeOutput output = task.getCodeOutput();
        // technique is Direct3D 9 effect syntax, matching the sm3 compile profiles.
        output.write("technique ");
        output.write(technique.getName());
        output.write("{\n");
        output.write("");
        // An empty pass list leaves an empty block.
        for(Pass pass : technique.getPasses()){
            task.template(pass, "main");
        }
        // No newline follows the closing brace.
        output.write("}");
    }
    
}
