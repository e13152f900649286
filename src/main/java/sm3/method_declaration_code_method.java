/*
 * Emits the shader function that a method node stands for, writing it into the "methods" buffer.
 * The function takes the node's input struct. It returns the first output's type, or the output
 * struct when there is more than one output. The struct templates are written before the
 * signature. The body is built from each sub-node's declaration and calculate templates.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.IONode;
import dae.fxcreator.node.NodeContainer;

public class method_declaration_code_method extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        // When checkObject with "subType" returns true, the method returns before anything is
        // written or any buffer is switched.
        if(checkObject(container, "subType")) return;
        NodeContainer node = (NodeContainer) container;
        CodeOutput out = task.getCodeOutput();
        
        // The current default buffer is saved here so that the restore at the end sends later
        // output back to where it went before this call.
        String oldBuffer = out.getDefaultBuffer();
        out.setDefaultBuffer("methods");
        
        out.write("// ");
        out.write(node.getId());
        out.write(" functie declaratie\n");
        out.write("");

        // The input struct is generated from this node unless one is already set, in which case
        // only that struct's header template is emitted.
        if(!node.getInputStructSet()){
            task.template(node, "inputStruct");
        } else {
            task.template(node.getInputStruct(), "header");
        }
        // An output struct is needed only for two or more outputs, and it is handled the same way
        // as the input struct.
        if (node.getNrOfOutputs() > 1) {
            if(!node.getOutputStructSet()){
                task.template(node, "outputStruct");
            } else {
                task.template(node.getOutputStruct(), "header");
            }
            out.write(node.getOutputStructName());
        } else {
            out.write(node.getFirstOutput().getType());
        }
        out.write(" ");
        out.write(node.getMethodName());
        
        out.write("(");
        out.write(node.getInputStructName());
        out.write(" input){\n");
        out.write("");
        if (node.getNrOfOutputs() > 1) {
            out.write("");
            out.write(node.getOutputStructName());
            out.write(" output = (");
            out.write(node.getOutputStructName());
            out.write(")0;\n");
            out.write("");
        }
        // Sub-nodes are emitted in the order getSortedNodes gives, each writing its declaration
        // and then its calculation, so the function body follows that order.
        for (IONode sub : node.getSortedNodes()) {
            task.template(sub, "declaration");
            task.template(sub, "calculate");
        }
        out.write("");
        if(node.getNrOfOutputs() > 1){
            out.write("return output;\n");
            out.write("");
        }
        out.write("}\n");
        out.write("");
        
        out.setDefaultBuffer(oldBuffer);
    }

}
