package sm4;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.Technique;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.IONode;
import dae.fxcreator.node.ShaderNode;

public class project_main_default extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        FXProject project = (FXProject)object;
        CodeOutput output = task.getCodeOutput();
        String currentBuffer = output.getDefaultBuffer();
        // Everything without an explicit buffer goes to "techniques"; templates that switch
        // buffers must restore it.
        output.setDefaultBuffer("techniques");
        output.write("\n");
        output.write("");
        //Create a declaration for every state (samplers, rastersstates...)
        for(ShaderNode state : project.getStates()){
            // States are written before the stage functions and techniques, which can then refer
            // to them by id.
            task.template(state, "declaration");
        }
        
        //Loop through all stages
        for(ShaderStage stage : project.getStages()){
            //If no inputstruct is set by the user, create one by default
            if(!stage.getInputStructSet()){
                task.template(stage, "inputStruct");
            }else{
                // A user-set struct goes through struct_main_default, which writes it to the
                // header buffer, not here.
                task.template(stage.getInputStruct(), "main");
            }
            //If no outputstruct is set by the user, create one by default
            if(!stage.getOutputStructSet()){
                task.template(stage, "outputStruct");
            }else{
                task.template(stage.getOutputStruct(), "main");
            }
            //Output the function
            //Return a struct if there are more then 1 output field, otherwise return one field
            if(stage.getNrOfOutputs() > 1){
                // With more than one output, the function returns the output struct, e.g. "PSOut
                // ps(PSIn input) {"; the extra space from below is harmless.
                output.write(stage.getOutputStructName());
                output.write(" ");
            }else{
                // With zero outputs getFirstOutput is still called here, though the semantic
                // below is skipped.
                output.write("");
                output.write(stage.getFirstOutput().getType());
                output.write(" ");
                
            }
            output.write(" ");
            output.write(stage.getName());
            output.write("(");
            output.write(stage.getInputStructName());
            output.write(" input) ");
            
            //If one outputfield, set the semantic
            if(stage.getNrOfOutputs() == 1){
                // A single output puts its semantic on the signature, e.g. "float4  ps(PSIn input)
                // : SV_Target {".
                output.write(" : ");
                output.write(stage.getFirstOutput().getSemantic());
                output.write(" ");
            }
            
            output.write("{\n");
            output.write("");
            
            //If more then 1 output field, create the return struct
            if(stage.getNrOfOutputs() > 1){
                output.write(" \n");
                output.write("");
                output.write(stage.getOutputStructName());
                // Casting 0 to the struct zero-initialises every field before the nodes assign
                // them.
                output.write(" output= (");
                output.write(stage.getOutputStructName());
                output.write(")0;");
            }
            output.write("");
            
            //Create the function
            for(IONode node : stage.getSortedNodes()){             
                // Nodes are written in the order getSortedNodes returns, each declared before it
                // is calculated.
                task.template(node, "declaration");
                task.template(node, "calculate");
            }
            
            //Return the return struct if there are more then 1 output fields
            if(stage.getNrOfOutputs() > 1){
                output.write("return output;\n");
                output.write("");
            }
            
            output.write("}\n");
            output.write("");
        }
        
        //Create every technique
        for(Technique tech : project.getTechniques()){
            task.template(tech, "main");
        }
        
        //The cbPerObject buffer
        output.prepend("cbPerObject", "cbuffer cbPerObject{\n");
        output.write("cbPerObject", "\n};\n\n");
        // The stream order here fixes the file order: cbPerObject, cbPerFrame, cbRarely, header,
        // methods, then techniques.
        task.writeBufferToStream("default", "cbPerObject");
        
        //The cbPerFrame buffer
        output.prepend("cbPerFrame", "cbuffer cbPerFrame{\n");
        output.write("cbPerFrame", "\n};\n\n");
        task.writeBufferToStream("default", "cbPerFrame");

        //The cbRarely buffer
        output.prepend("cbRarely", "cbuffer cbRarely{\n");
        output.write("cbRarely", "\n};\n\n");
        task.writeBufferToStream("default", "cbRarely");

        //The header (textures, samplerstates...)
        task.writeBufferToStream("default", "header");

        //The methods
        task.writeBufferToStream("default", "methods");

        //The techniques
        task.writeBufferToStream("default", "techniques");
        output.write("\n");
        output.write("");
        
        // Restore the buffer that was the default when this template was entered.
        output.setDefaultBuffer(currentBuffer);
    }
    
}
