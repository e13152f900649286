/*
 * Turns a whole FX project into one effect file by switching the default buffer to "techniques"
 * and running templates in a fixed sequence. The sequence is: SAS, then a declaration for each
 * global state, then each shader stage's structs and function, then each technique's main
 * template. Generators such as the texture and SAS ones send their text to the header buffer
 * instead. When all templates have run, the named buffers are copied into the default stream in a
 * set order, so declarations come before the functions and techniques that use them.
 */
package sm3;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.Technique;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.IONode;
import dae.fxcreator.node.ShaderNode;

public class project_main_default extends CodeGenerator
{

    public void generateCode(Object item, ExportTask task)
    {
        FXProject project = (FXProject) item;
        CodeOutput output = task.getCodeOutput();

        String olddefault = output.getDefaultBuffer();

        // Stage functions and techniques accumulate in the techniques buffer. Declaration
        // generators that need header switch to it themselves and then return to this buffer.
        output.setDefaultBuffer("techniques");

        output.write("\n");

        output.write("");


        // generate SAS
        task.template(project, "sas");

        // generate global declarations
        for (ShaderNode node : project.getStates())
        {
            // Every global state node, such as a rasterizer state, has its declaration template
            // expanded here, before any stage is generated.
            task.template(node, "declaration");
        }


        // generate stages
        for (ShaderStage stage : project.getStages())
        {
            // When no input struct has been assigned, one is generated from the stage itself;
            // otherwise the assigned struct's main template writes it.
            if (!stage.getInputStructSet())
            {
                task.template(stage,"inputStruct");
            }
            else
            {
                task.template(stage.getInputStruct(),"main");
            }

            if (!stage.getOutputStructSet())
            {
                task.template(stage,"outputStruct");
            }
            else
            {
                task.template(stage.getOutputStruct(),"main");
            }

            // The return type depends on the output count. With more than one output, the function
            // returns the output struct; otherwise it returns the first output's own type.
            if (stage.getNrOfOutputs() > 1)
            {
                output.write(stage.getOutputStructName());
                output.write(" ");
            }
            else
            {
                output.write("");
                output.write(stage.getFirstOutput().getType());
                output.write(" ");
            }

            output.write(" ");
            output.write(stage.getName());
            output.write("(");
            output.write(stage.getInputStructName());
            output.write(" input) ");


            // Only a single-output function carries a semantic on its signature. For example, a
            // stage ps with a float4 output using semantic COLOR0 gives float4  ps(<input struct>
            // input)  : COLOR0 {.
            if (stage.getNrOfOutputs() == 1)
            {
                output.write(" : ");
                output.write(stage.getFirstOutput().getSemantic());
                output.write(" ");
            }

            output.write("{\n");

            output.write("");

            // Multi-output stages declare a zero-initialised local named output of the struct
            // type, and the body returns it at the end.
            if (stage.getNrOfOutputs() > 1)
            {
                output.write(" \n");
                output.write("");
                output.write(stage.getOutputStructName());
                output.write(" output= (");
                output.write(stage.getOutputStructName());
                output.write(")0;");
            }

            output.write("");

            // Nodes are visited in getSortedNodes order, and each node's declaration is expanded
            // directly before its calculate code.
            for (IONode node : stage.getSortedNodes())
            {
                task.template(node,"declaration");
                task.template(node,"calculate");
            }

            if (stage.getNrOfOutputs() > 1)
            {
                output.write("return output;\n");

                output.write("");
            }

            output.write("}\n");

            output.write("");
        }

        // generate techniques
        for (Technique technique : project.getTechniques())
        {
            task.template(technique,"main");
        }

        // output all buffers in the correct order
        task.writeBufferToStream("default", "cbPerObject");
        task.writeBufferToStream("default", "cbPerFrame");
        task.writeBufferToStream("default", "cbRarely");
        task.writeBufferToStream("default", "header");
        task.writeBufferToStream("default", "methods");
        task.writeBufferToStream("default", "techniques");

        output.write("\n");
        output.write("");

        // Puts back the default buffer that was active before this generator ran.
        output.setDefaultBuffer(olddefault);
    }
}
