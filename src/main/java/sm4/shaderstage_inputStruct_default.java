/*
 * Writes a default input struct for a stage into the current default buffer. The struct takes the
 * stage's input struct name and holds one type, name and semantic member per stage input, in
 * getInputs order.
 */
package sm4;

import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderInput;

public class shaderstage_inputStruct_default extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        ShaderStage stage = (ShaderStage)object;
        CodeOutput output = task.getCodeOutput();
        
        output.write("struct ");
        output.write(stage.getInputStructName());
        output.write("{\n");
        // With no inputs, the struct is still written, with an empty body.
        for(ShaderInput input : stage.getInputs()){
            output.write(input.getType());
            output.write(" ");
            output.write(input.getName());
            output.write(" : ");
            output.write(input.getSemantic());
            output.write(";\n");
        }
        output.write("};\n");
    }
    
}
