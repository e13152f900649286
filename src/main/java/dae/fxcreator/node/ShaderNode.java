package dae.fxcreator.node;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of a shader: its id names its variables, its type ("category.type", such as math.sum)
 * chooses its templates, and its settings are read by those templates.
 */
public class ShaderNode extends IONode {

    private final String id;
    private final String name;
    private final String type;
    private final Map<String, String> settings = new HashMap<>();

    public ShaderNode(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * The name shown to the user, written into annotations.
     */
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ShaderInput addInput(String name, String type, String semantic, String defaultValue) {
        ShaderInput input = new ShaderInput(this, name, type, semantic, defaultValue);
        inputs.add(input);
        return input;
    }

    public ShaderOutput addOutput(String name, String type, String semantic) {
        ShaderOutput output = new ShaderOutput(this, name, type, semantic);
        outputs.add(output);
        return output;
    }

    public void setSetting(String group, String name, String value) {
        settings.put(group + "." + name, value);
    }

    public String getSettingValue(String group, String name) {
        return settings.get(group + "." + name);
    }
}
