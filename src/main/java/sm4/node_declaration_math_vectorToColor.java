package sm4;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_declaration_math_vectorToColor extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        ShaderNode node = (ShaderNode)object;
        CodeOutput output = task.getCodeOutput();
    }
    
}
