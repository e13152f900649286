package dae.fxcreator.node;

import java.util.ArrayList;
import java.util.List;

/**
 * A struct that the user defines, used as a stage's or a method's input or output.
 */
public class ShaderStruct {

    private final String id;
    private final List<ShaderField> fields = new ArrayList<>();

    public ShaderStruct(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<ShaderField> getFields() {
        return fields;
    }

    public ShaderStruct addField(String name, String type, String semantic) {
        fields.add(new ShaderField(name, type, semantic));
        return this;
    }
}
