package dae.fxcreator.io;

import dae.fxcreator.node.NodeContainer;

/**
 * A stage of the pipeline: its name is its function's name (vs, ps), its type is vertex, pixel
 * or geometry.
 */
public class ShaderStage extends NodeContainer {

    public ShaderStage(String name, String type) {
        super(name, name, type, null);
    }

    @Override
    public String getMethodName() {
        return getName();
    }
}
