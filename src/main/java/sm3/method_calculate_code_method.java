/*
 * Emits the shader code that calls a method node. It first declares an input struct, named after
 * the node id, set to zero. It then copies each input's reference into a field of that struct.
 * Finally it calls the node's method with the struct and stores the result. The struct type and
 * method name come from the same node getters that the declaration generator uses, so the call
 * matches the function it writes.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.NodeContainer;
import dae.fxcreator.node.ShaderInput;

public class method_calculate_code_method extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        NodeContainer node = (NodeContainer) container;
        CodeOutput out = task.getCodeOutput();
        
        out.write("// functie gebruik\n");
        out.write("");
        out.write(node.getInputStructName());
        out.write(" ");
        out.write(node.getId());
        out.write("Input = (");
        out.write(node.getInputStructName());
        out.write(")0;\n");
        out.write("");
        // For a node with id n1 and inputs a and b, this writes n1Input.a = <a's ref>; and then
        // n1Input.b = <b's ref>;, one line per input in the order getInputs returns them.
        for (ShaderInput input : node.getInputs()) {
            out.write("");
            out.write(node.getId());
            out.write("Input.");
            out.write(input.getName());
            out.write(" = ");
            out.write(input.getRef());
            out.write(";\n");
            out.write("");
        }
        out.write("");
        // Only a count of exactly one output takes this branch, which stores the result in a
        // variable of that output's own type and reference.
        if(node.getNrOfOutputs() == 1){
            out.write("");
            out.write(node.getFirstOutput().getType());
            out.write(" ");
            out.write(node.getFirstOutput().getRef());
            out.write(" = ");
            out.write(node.getMethodName());
            out.write("(");
            out.write(node.getId());
            out.write("Input);\n");
            out.write("");
        } else {
            // Zero outputs and two or more outputs both land here, where the result goes into a
            // variable of the output struct type named by the node id.
            out.write("");
            out.write(node.getOutputStructName());
            out.write(" ");
            out.write(node.getId());
            out.write(" = ");
            out.write(node.getMethodName());
            out.write("(");
            out.write(node.getId());
            out.write("Input);\n");
            out.write("");
        }
        out.write("");
   }

}
