package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.NodeContainer;

/**
 * Writes the struct a method with several outputs returns, one field per output, into the
 * current buffer.
 */
public class method_outputStruct_default extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        NodeContainer node = (NodeContainer) container;
        method_inputStruct_default.writeStruct(task.getCodeOutput(), node.getOutputStructName(), node.getOutputs());
    }

}
