/*
 * Keeps a node's inputs and outputs in two lists, looked up by position or by name.
 */
package dae.fxcreator.node;

import java.util.ArrayList;
import java.util.List;

/**
 * A node's inputs and outputs, in the order they were added.
 */
public abstract class IONode {

    /**
     * Package-private so ShaderNode can append to them directly.
     */
    final List<ShaderInput> inputs = new ArrayList<>();
    final List<ShaderOutput> outputs = new ArrayList<>();

    public List<ShaderInput> getInputs() {
        return inputs;
    }

    public List<ShaderOutput> getOutputs() {
        return outputs;
    }

    public int getNrOfInputs() {
        return inputs.size();
    }

    public int getNrOfOutputs() {
        return outputs.size();
    }

    /**
     * Throws IndexOutOfBoundsException when the node has no inputs; getFirstOutput does the same
     * for outputs.
     */
    public ShaderInput getFirstInput() {
        return inputs.get(0);
    }

    public ShaderOutput getFirstOutput() {
        return outputs.get(0);
    }

    /**
     * Linear search; returns the first match when names repeat, and null when none matches.
     */
    public ShaderInput getInput(String name) {
        return inputs.stream().filter(io -> io.getName().equals(name)).findFirst().orElse(null);
    }

    public ShaderOutput getOutput(String name) {
        return outputs.stream().filter(io -> io.getName().equals(name)).findFirst().orElse(null);
    }
}
