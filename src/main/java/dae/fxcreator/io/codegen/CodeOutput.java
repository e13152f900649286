/*
 * Collects generated text in named buffers that are created empty on first use, whether written or
 * read. Calls without a buffer name go to the current default buffer, which starts as "default"
 * and can be switched.
 */
package dae.fxcreator.io.codegen;

import java.util.HashMap;
import java.util.Map;

/**
 * Named text buffers that the templates write into; the project template joins them in order.
 */
public class CodeOutput {

    private final Map<String, StringBuilder> buffers = new HashMap<>();
    private String defaultBuffer = "default";

    public void write(String text) {
        write(defaultBuffer, text);
    }

    public void write(String buffer, String text) {
        getBuffer(buffer).append(text);
    }

    /**
     * Inserts at the very start, ahead of any text already written to that buffer.
     */
    public void prepend(String buffer, String text) {
        getBuffer(buffer).insert(0, text);
    }

    public String getDefaultBuffer() {
        return defaultBuffer;
    }

    public void setDefaultBuffer(String name) {
        defaultBuffer = name;
    }

    String getText(String buffer) {
        return getBuffer(buffer).toString();
    }

    private StringBuilder getBuffer(String name) {
        return buffers.computeIfAbsent(name, n -> new StringBuilder());
    }
}
