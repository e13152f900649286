/*
 * Writes a technique10 block named after the technique, preceded by a fixed comment line. Each
 * pass is rendered through its main template, in getPasses order.
 */
package sm4;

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
        output.write("// dit is specifiek voor DirectX10\n");
        output.write("technique10 ");
        output.write(technique.getName());
        output.write("{\n");
        output.write("");
        for(Pass pass : technique.getPasses()){
            task.template(pass, "main");
        }
        // The closing brace gets no trailing newline, so the next write continues on the same
        // line.
        output.write("}");
    }
    
}
