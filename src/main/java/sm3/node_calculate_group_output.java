/*
 * Emits the code that hands a group's result back, either by assigning each connected input to its
 * output variable or by returning the single input's value.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderInput;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_group_output extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode)container;
        CodeOutput out = task.getCodeOutput();
        
        out.write("//constructing output \n");
        
        // With more than one input, each connected input's variable is assigned the reference of
        // the input it is connected to; unconnected inputs are skipped.
        if (node.getNrOfInputs() > 1) {
            for (ShaderInput in : node.getInputs()) {
                if (in.getConnected()) {
                    out.write(in.getVar());
                    out.write("=");
                    out.write(in.getConnectedInput().getRef());
                    out.write(";\n");
                }
            }
        } else {
            // With one input or none, the generated code returns the reference connected to the
            // first input, which expects that input to exist and be connected.
            out.write("return " + node.getFirstInput().getConnectedInput().getRef() + ";\n");
        }
        
    }
    
}
