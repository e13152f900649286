package probe;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

/**
 * A test template: names itself and the node's type.
 */
public class node_calculate_default extends CodeGenerator {

    @Override
    public void generateCode(Object item, ExportTask task) {
        task.getCodeOutput().write("probe default " + ((ShaderNode) item).getType());
    }
}
