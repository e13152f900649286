/*
 * Test code generator that writes the fixed text "probe dot" to the task's code output, whatever
 * item it gets.
 */
package probe;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;

/**
 * A test template: names itself.
 */
public class node_calculate_math_dot extends CodeGenerator {

    @Override
    public void generateCode(Object item, ExportTask task) {
        task.getCodeOutput().write("probe dot");
    }
}
