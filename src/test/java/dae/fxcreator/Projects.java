/*
 * Builds small projects for the tests and checks the text they export. node turns strings such as
 * "in float3 op1" into inputs and outputs, set stores settings in pairs, and join connects an
 * output to an input. pixelStage builds a project with one technique, one pass and a pixel stage.
 * export runs an ExportTask into a StringWriter, and assertInOrder checks fragments of that text
 * in sequence.
 */
package dae.fxcreator;

import static org.junit.Assert.assertTrue;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.Pass;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.Technique;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.NodeContainer;
import dae.fxcreator.node.ShaderNode;

import java.io.StringWriter;
import java.util.List;

/**
 * Builds test projects in few lines.
 */
class Projects {

    /**
     * A node whose inputs ("in float3 op1", default value "0") and outputs ("out float3 result")
     * are given in order.
     */
    static ShaderNode node(NodeContainer container, String id, String type, String... ios) {
        // The label is id + "Name", which exports show as the UIName, for example "fName".
        ShaderNode node = container.addNode(new ShaderNode(id, id + "Name", type));
        for (String io : ios) {
            // Each spec needs three space-separated words (direction, type, name); fewer throws
            // ArrayIndexOutOfBoundsException.
            String[] part = io.split(" ");
            // Any first word other than "in" makes an output.
            if (part[0].equals("in")) {
                // Inputs get an empty semantic and default "0", which is what an unjoined input
                // refers to.
                node.addInput(part[2], part[1], "", "0");
            } else {
                node.addOutput(part[2], part[1], "");
            }
        }
        return node;
    }

    static void set(ShaderNode node, String group, String... namesAndValues) {
        // Names and values alternate; an odd count makes the last name read past the array end and
        // throw.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            node.setSetting(group, namesAndValues[i], namesAndValues[i + 1]);
        }
    }

    static void join(ShaderNode from, String output, ShaderNode to, String input) {
        // The connection is made from the receiving input's side.
        to.getInput(input).connect(from.getOutput(output));
    }

    /**
     * A project with a pixel stage "ps" (input uv float2, output color float4) in one pass.
     */
    static ShaderStage pixelStage(FXProject project) {
        ShaderStage ps = project.addStage(new ShaderStage("ps", "pixel"));
        ps.addInput("uv", "float2", "TEXCOORD0", null);
        ps.addOutput("color", "float4", "COLOR");
        // The technique is named "t" and its pass "p"; the stage only exports if it is also added
        // to this pass.
        Pass pass = project.addTechnique(new Technique("t")).addPass(new Pass("p"));
        pass.addStage(ps);
        return ps;
    }

    static void assertInOrder(String text, String... parts) {
        int from = 0;
        for (String part : parts) {
            // Each search starts after the end of the previous match, so matches cannot overlap.
            int at = text.indexOf(part, from);
            // On failure the message shows the missing fragment and the whole text.
            assertTrue("missing in order: " + part + "\n" + text, at >= 0);
            from = at + part.length();
        }
    }

    static String export(FXProject project, String... packages) {
        StringWriter out = new StringWriter();
        // The packages are handed over in the order given, which the tests use to pick the output
        // model.
        new ExportTask(project, out, List.of(packages)).export();
        return out.toString();
    }
}
