/*
 * Models a node that contains a graph of nodes, beginning with its own inner input and output
 * nodes, and keeps those two in step with its pins: each input added to the container is also an
 * output of the inner input node, and each output is also an input of the inner output node.
 * getSortedNodes orders the inner graph for code generation, and the struct names fall back to the
 * method name when no user struct is set.
 */
package dae.fxcreator.node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A node that holds nodes: a method node (type code.method) or a stage. Its inner group.input
 * node gives its inputs to the inner nodes, its inner group.output node takes its outputs.
 */
public class NodeContainer extends ShaderNode {

    private final String subType;
    private final List<ShaderNode> nodes = new ArrayList<>();
    private final ShaderNode inputNode;
    private final ShaderNode outputNode;
    private ShaderStruct inputStruct;
    private ShaderStruct outputStruct;

    public NodeContainer(String id, String name, String type, String subType) {
        super(id, name, type);
        this.subType = subType;
        // These two are the first entries of nodes, so every container has them.
        inputNode = addNode(new ShaderNode("input", "input", "group.input"));
        outputNode = addNode(new ShaderNode("output", "output", "group.output"));
    }

    public <T extends ShaderNode> T addNode(T node) {
        nodes.add(node);
        return node;
    }

    public ShaderNode getInputNode() {
        return inputNode;
    }

    public ShaderNode getOutputNode() {
        return outputNode;
    }

    @Override
    public ShaderInput addInput(String name, String type, String semantic, String defaultValue) {
        // The inner pin gets no semantic; the semantic stays on the container's own input.
        inputNode.addOutput(name, type, "");
        return super.addInput(name, type, semantic, defaultValue);
    }

    @Override
    public ShaderOutput addOutput(String name, String type, String semantic) {
        outputNode.addInput(name, type, "", null);
        return super.addOutput(name, type, semantic);
    }

    /**
     * The nodes, each after every node that feeds its inputs, and the group.output node last.
     */
    public List<ShaderNode> getSortedNodes() {
        List<ShaderNode> sorted = new ArrayList<>();
        Set<ShaderNode> visited = new HashSet<>();
        // Pre-marking the output node keeps sort from placing it mid-list; it is appended once at
        // the end.
        visited.add(outputNode);
        // Example, the vertex stage built by ExportExample: nodes are input, output,
        // worldViewProjection, transform; input goes first, output is skipped, worldViewProjection
        // follows, and transform finds both sources visited, giving input, worldViewProjection,
        // transform, output.
        for (ShaderNode node : nodes) {
            sort(node, sorted, visited);
        }
        sorted.add(outputNode);
        return sorted;
    }

    private void sort(ShaderNode node, List<ShaderNode> sorted, Set<ShaderNode> visited) {
        // Sources outside this container are skipped, and marking before recursing stops a cycle
        // from looping forever.
        if (!nodes.contains(node) || !visited.add(node)) {
            return;
        }
        for (ShaderInput input : node.getInputs()) {
            if (input.getConnected()) {
                sort(input.getConnectedInput().getNode(), sorted, visited);
            }
        }
        sorted.add(node);
    }

    /**
     * Which method a code.method node is.
     */
    public String getSubType() {
        return subType;
    }

    /**
     * The name of the function this container is declared as.
     */
    public String getMethodName() {
        return subType;
    }

    public boolean getInputStructSet() {
        return inputStruct != null;
    }

    public ShaderStruct getInputStruct() {
        return inputStruct;
    }

    public void setInputStruct(ShaderStruct inputStruct) {
        this.inputStruct = inputStruct;
    }

    public String getInputStructName() {
        // Example: a method whose subType is shade gets shadeInput unless a struct is set; a stage
        // overrides getMethodName, so stage vs gives vsInput.
        return inputStruct != null ? inputStruct.getId() : getMethodName() + "Input";
    }

    public boolean getOutputStructSet() {
        return outputStruct != null;
    }

    public ShaderStruct getOutputStruct() {
        return outputStruct;
    }

    public void setOutputStruct(ShaderStruct outputStruct) {
        this.outputStruct = outputStruct;
    }

    public String getOutputStructName() {
        return outputStruct != null ? outputStruct.getId() : getMethodName() + "Output";
    }
}
