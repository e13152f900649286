package dae.fxcreator.node;

/**
 * An input or output of a node, with the names the templates write for it.
 */
public abstract class ShaderIO extends ShaderField {

    private final ShaderNode node;

    ShaderIO(ShaderNode node, String name, String type, String semantic) {
        super(name, type, semantic);
        this.node = node;
    }

    public ShaderNode getNode() {
        return node;
    }

    /**
     * The expression that reads this value.
     */
    public abstract String getRef();

    /**
     * The variable this value is written into.
     */
    public abstract String getVar();

    public abstract boolean getConnected();
}
