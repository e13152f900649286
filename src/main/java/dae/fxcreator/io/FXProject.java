/*
 * Holds a project's global state nodes, stages and techniques in insertion order; each getter
 * hands back the project's own list, so the export templates see exactly what was added.
 */
package dae.fxcreator.io;

import dae.fxcreator.node.ShaderNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A shader project: global states, stages and the techniques that use them.
 */
public class FXProject {

    private final List<ShaderNode> states = new ArrayList<>();
    private final List<ShaderStage> stages = new ArrayList<>();
    private final List<Technique> techniques = new ArrayList<>();

    /**
     * Global state nodes, such as stages.rasterizerstate.
     */
    public List<ShaderNode> getStates() {
        return states;
    }

    public List<ShaderStage> getStages() {
        return stages;
    }

    public List<Technique> getTechniques() {
        return techniques;
    }

    /**
     * Returns its argument with its own type, so a caller can keep configuring the node it just
     * added, as with the rasterizer state.
     */
    public <T extends ShaderNode> T addState(T state) {
        states.add(state);
        return state;
    }

    public ShaderStage addStage(ShaderStage stage) {
        stages.add(stage);
        return stage;
    }

    public Technique addTechnique(Technique technique) {
        techniques.add(technique);
        return technique;
    }
}
