package dae.fxcreator.node;

public class ShaderInput extends ShaderIO {

    private final String defaultValue;
    private ShaderOutput connectedOutput;

    ShaderInput(ShaderNode node, String name, String type, String semantic, String defaultValue) {
        super(node, name, type, semantic);
        this.defaultValue = defaultValue;
    }

    /**
     * Joins this input to an output; an output may feed many inputs.
     */
    public void connect(ShaderOutput output) {
        connectedOutput = output;
        output.setConnected();
    }

    /**
     * The output this input is joined to.
     */
    public ShaderOutput getConnectedInput() {
        return connectedOutput;
    }

    @Override
    public boolean getConnected() {
        return connectedOutput != null;
    }

    /**
     * The joined output's ref, else the default value the input was created with.
     */
    @Override
    public String getRef() {
        return connectedOutput != null ? connectedOutput.getRef() : defaultValue;
    }

    /**
     * The output-struct field that an input of a group.output node fills.
     */
    @Override
    public String getVar() {
        return "output." + getName();
    }
}
