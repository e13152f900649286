/*
 * Tests the node model directly, without export. It checks the order in which a stage sorts its
 * nodes, and how inputs and outputs name themselves as the variable (getVar) and reference
 * (getRef) strings used in generated code. Nodes are built and wired with the Projects helpers on
 * bare stages that belong to no project.
 */
package dae.fxcreator;

import static dae.fxcreator.Projects.join;
import static dae.fxcreator.Projects.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.node.NodeContainer;
import dae.fxcreator.node.ShaderInput;
import dae.fxcreator.node.ShaderNode;
import java.util.List;
import org.junit.Test;

public class ModelTest {

    @Test
    public void sortsFeedersFirstAndGroupOutputLast() {
        ShaderStage stage = new ShaderStage("ps", "pixel");
        stage.addOutput("color", "float4", "COLOR");
        // Nodes are added in the order c, b, a, loose, opposite to the data flow, so the sorted
        // list cannot simply follow insertion order.
        ShaderNode c = node(stage, "c", "math.normalize", "in float3 op1", "out float3 result");
        ShaderNode b = node(stage, "b", "math.normalize", "in float3 op1", "out float3 result");
        ShaderNode a = node(stage, "a", "constants.float", "out float3 constant");
        // loose is joined to nothing, yet it must still appear in the sorted list.
        ShaderNode loose = node(stage, "loose", "constants.float", "out float constant");
        join(b, "result", c, "op1");
        join(a, "constant", b, "op1");
        join(c, "result", stage.getOutputNode(), "color");

        List<ShaderNode> sorted = stage.getSortedNodes();
        // Expected: the input node first, then feeders before consumers (a, b, c), then the
        // unjoined loose node, and the stage's output node last.
        assertEquals(List.of(stage.getInputNode(), a, b, c, loose, stage.getOutputNode()), sorted);
    }

    @Test
    public void namesRefsAndVars() {
        ShaderStage stage = new ShaderStage("vs", "vertex");
        stage.addInput("normal", "float3", "NORMAL", null);
        ShaderNode single = node(stage, "single", "math.normalize", "in float3 op1", "out float3 result");
        ShaderNode multi = node(stage, "tex", "textures.texture2D", "out float4 RGBA", "out float R");
        NodeContainer method = stage.addNode(new NodeContainer("m", "m", "code.method", "shade"));
        method.addInput("in", "float3", "", "0");
        method.addOutput("a", "float3", "");
        method.addOutput("b", "float", "");
        NodeContainer oneOutput = stage.addNode(new NodeContainer("one", "one", "code.method", "light"));
        oneOutput.addOutput("a", "float3", "");

        // A node with one output uses its bare id as both variable and reference.
        assertEquals("single", single.getOutput("result").getVar());
        assertEquals("single", single.getOutput("result").getRef());
        // An output of a node with several outputs is referenced as id_name.
        assertEquals("tex_R", multi.getOutput("R").getRef());
        assertEquals("input.normal", stage.getInputNode().getOutput("normal").getRef());
        // A method with several outputs is referenced as a struct member (m.b) but declared as
        // m_b. A method with one output is referenced by its bare id.
        assertEquals("m.b", method.getOutput("b").getRef());
        assertEquals("m_b", method.getOutput("b").getVar());
        assertEquals("one", oneOutput.getOutput("a").getRef());

        ShaderInput op1 = single.getInput("op1");
        // An unjoined input refers to its default value, which the node helper sets to "0".
        assertEquals("0", op1.getRef());
        assertFalse(op1.getConnected() || multi.getOutput("R").getConnected());
        join(multi, "R", single, "op1");
        // After joining, the input's reference follows the connected output's reference, and both
        // ends report themselves connected.
        assertEquals("tex_R", op1.getRef());
        assertTrue(op1.getConnected() && multi.getOutput("R").getConnected());
        // An input's variable is output.<name>, whatever it is connected to.
        assertEquals("output.op1", op1.getVar());

        // a container's inputs and outputs stand inside it on its group nodes
        assertEquals("float3", method.getInputNode().getOutput("in").getType());
        // Index 1 is "b" because the outputs were added as a, then b.
        assertEquals("b", method.getOutputNode().getInputs().get(1).getName());
    }
}
