package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;

/**
 * Declares a user struct that a method uses. Its "main" template writes it to the header buffer,
 * once however many methods and stages use it.
 */
public class struct_header_default extends CodeGenerator {

    @Override
    public void generateCode(Object struct, ExportTask task) {
        task.template(struct, "main");
    }

}
