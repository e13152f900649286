package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.NodeContainer;
import dae.fxcreator.node.ShaderIO;

import java.util.List;

/**
 * Writes the struct a method takes, one field per input, into the current buffer. A function's
 * parameters need no semantics.
 */
public class method_inputStruct_default extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        NodeContainer node = (NodeContainer) container;
        writeStruct(task.getCodeOutput(), node.getInputStructName(), node.getInputs());
    }

    static void writeStruct(CodeOutput out, String name, List<? extends ShaderIO> fields) {
        out.write("struct ");
        out.write(name);
        out.write("{\n");
        for (ShaderIO field : fields) {
            out.write(field.getType());
            out.write(" ");
            out.write(field.getName());
            out.write(";\n");
        }
        out.write("};\n");
    }

}
