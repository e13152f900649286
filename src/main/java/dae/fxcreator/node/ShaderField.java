package dae.fxcreator.node;

/**
 * A field of a struct: its name, its HLSL type (such as float3) and its semantic (such as
 * POSITION; empty when it has none).
 */
public class ShaderField {

    private final String name;
    private final String type;
    private final String semantic;

    public ShaderField(String name, String type, String semantic) {
        this.name = name;
        this.type = type;
        this.semantic = semantic;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSemantic() {
        return semantic;
    }
}
