package dae.fxcreator.node;

public class ShaderOutput extends ShaderIO {

    private boolean connected;

    ShaderOutput(ShaderNode node, String name, String type, String semantic) {
        super(node, name, type, semantic);
    }

    /**
     * The node's id when it has one output, else id_name.
     */
    @Override
    public String getVar() {
        ShaderNode node = getNode();
        return node.getNrOfOutputs() == 1 ? node.getId() : node.getId() + "_" + getName();
    }

    /**
     * A field of the function's input for a group.input node, a field of the returned struct for
     * a method with several outputs, else the variable.
     */
    @Override
    public String getRef() {
        ShaderNode node = getNode();
        if (node.getType().equals("group.input")) {
            return "input." + getName();
        } else if (node instanceof NodeContainer && node.getNrOfOutputs() > 1) {
            return node.getId() + "." + getName();
        }
        return getVar();
    }

    @Override
    public boolean getConnected() {
        return connected;
    }

    void setConnected() {
        connected = true;
    }
}
