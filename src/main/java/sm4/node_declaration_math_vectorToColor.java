/*
 * Generates no code, because its generateCode override writes nothing for any object.
 */
package sm4;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;

public class node_declaration_math_vectorToColor extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
    }
    
}
