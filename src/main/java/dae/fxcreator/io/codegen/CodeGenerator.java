package dae.fxcreator.io.codegen;

import dae.fxcreator.node.ShaderIO;
import dae.fxcreator.node.ShaderNode;

import java.util.HashSet;
import java.util.Set;

/**
 * A code-generation template: writes one piece of an effect file for one item of a project.
 * An ExportTask makes one instance of each template class, so what checkObject remembers lasts
 * for one export.
 */
public abstract class CodeGenerator {

    private final Set<Object> seen = new HashSet<>();

    public abstract void generateCode(Object item, ExportTask task);

    /**
     * The input or output of the node with this name.
     */
    protected ShaderIO getIO(ShaderNode node, String name) {
        ShaderIO io = node.getInput(name);
        return io != null ? io : node.getOutput(name);
    }

    /**
     * True when both name the same HLSL type, whatever the case (FLOAT3 and float3).
     */
    protected boolean compareType(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    /**
     * True when this generator was given an item with the same value of the property (read
     * through its getter) before, or the very same item when property is null. Otherwise the
     * item is remembered and false is returned.
     */
    protected boolean checkObject(Object item, String property) {
        Object key = item;
        if (property != null) {
            String getter = "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
            try {
                key = item.getClass().getMethod(getter).invoke(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No property " + property + " on " + item, e);
            }
        }
        return !seen.add(key);
    }
}
