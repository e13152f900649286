/*
 * Writes a default output struct for a stage into the current default buffer. The struct takes the
 * stage's output struct name and holds one member per stage output, in getOutputs order.
 */
package sm4;

import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderOutput;

public class shaderstage_outputStruct_default extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        ShaderStage stage = (ShaderStage)object;
        CodeOutput output = task.getCodeOutput();
        output.write("struct ");
        output.write(stage.getOutputStructName());
        output.write("{\n");
        // An output of type float4, name color and semantic SV_TARGET becomes the line float4
        // color : SV_TARGET;.
        for(ShaderOutput shaderoutput : stage.getOutputs()){
            output.write(shaderoutput.getType());
            output.write(" ");
            output.write(shaderoutput.getName());
            output.write(" : ");
            output.write(shaderoutput.getSemantic());
            output.write(";\n");
        }
        output.write("};\n");
    }
    
}
