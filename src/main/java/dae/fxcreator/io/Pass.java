/*
 * Records a named pass: the stages it runs, kept in the order added, and one rasterizer state
 * node.
 */
package dae.fxcreator.io;

import dae.fxcreator.node.ShaderNode;

import java.util.ArrayList;

/**
 * A pass over some stages, with an optional rasterizer state.
 */
public class Pass {

    private final String name;
    private final ArrayList<ShaderStage> stages = new ArrayList<>();
    /**
     * Null until setRasterizerState is called; hasRasterizerState reports exactly that.
     */
    private ShaderNode rasterizerState;

    public Pass(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The pass's own list, not a copy.
     */
    public ArrayList<ShaderStage> getStages() {
        return stages;
    }

    /**
     * Adding the same stage twice lists it twice.
     */
    public void addStage(ShaderStage stage) {
        stages.add(stage);
    }

    public boolean hasRasterizerState() {
        return rasterizerState != null;
    }

    public ShaderNode getRasterizerState() {
        return rasterizerState;
    }

    public void setRasterizerState(ShaderNode rasterizerState) {
        this.rasterizerState = rasterizerState;
    }
}
