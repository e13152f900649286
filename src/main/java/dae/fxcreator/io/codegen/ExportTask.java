/*
 * Drives one export: the project is handed to its main template, and templates call back into
 * template to hand parts of the project to further templates. A template class is found by item
 * kind, template name and suffix, the suffixed form before the default form, package by package.
 * All templates share one CodeOutput, whose buffers reach the output only through
 * writeBufferToStream.
 */
package dae.fxcreator.io.codegen;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.Pass;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.Technique;
import dae.fxcreator.node.NodeContainer;
import dae.fxcreator.node.ShaderNode;
import dae.fxcreator.node.ShaderStruct;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * One export of one project into an effect file. Templates are classes named
 * {@code <package>.<prefix>_<name>_<suffix>}, searched in the packages in the order given.
 */
public class ExportTask {

    private final FXProject project;
    private final Map<String, Writer> streams = new HashMap<>();
    private final List<String> packages;
    private final CodeOutput codeOutput = new CodeOutput();
    /**
     * Caches each looked-up class name, empty when the class does not exist, so each template is
     * created at most once per task and missing ones are not searched again.
     */
    private final Map<String, Optional<CodeGenerator>> generators = new HashMap<>();

    public ExportTask(FXProject project, Writer output, List<String> packages) {
        this.project = project;
        this.packages = packages;
        streams.put("default", output);
    }

    /**
     * Writes the whole effect file to the output.
     */
    public void export() {
        // Resolves to project_main_default in the first package that has it.
        template(project, "main");
        try {
            streams.get("default").flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Example: a node of type math.sum with name calculate tries node_calculate_math_sum, then
     * node_calculate_default; stages are ShaderNodes too, so a pixel stage with name compile tries
     * shaderstage_compile_pixel.
     */
    public void template(Object item, String name) {
        // a node's type such as math.sum gives math_sum, a stage's type such as vertex stays
        run(item, name, item instanceof ShaderNode ? ((ShaderNode) item).getType().replace('.', '_') : "default");
    }

    public void template(Object item, String name, String category, String type) {
        run(item, name, category + "_" + type);
    }

    /**
     * Within each package the suffixed name is tried before the default one, and a later package
     * is tried only when both are missing. If no package has either, nothing is generated and no
     * error is raised.
     */
    private void run(Object item, String name, String suffix) {
        String prefix = getPrefix(item) + "_" + name + "_";
        for (String pkg : packages) {
            for (String className : new String[]{prefix + suffix, prefix + "default"}) {
                Optional<CodeGenerator> generator = getGenerator(pkg + "." + className);
                if (generator.isPresent()) {
                    generator.get().generateCode(item, this);
                    return;
                }
            }
        }
    }

    /**
     * ShaderStage is tested before NodeContainer, and NodeContainer before the node fallback,
     * because a stage is a container and a container is a node.
     */
    private static String getPrefix(Object item) {
        if (item instanceof FXProject) {
            return "project";
        } else if (item instanceof Technique) {
            return "technique";
        } else if (item instanceof Pass) {
            return "pass";
        } else if (item instanceof ShaderStruct) {
            return "struct";
        } else if (item instanceof ShaderStage) {
            return "shaderstage";
        } else if (item instanceof NodeContainer) {
            return "method";
        }
        return "node";
    }

    private Optional<CodeGenerator> getGenerator(String className) {
        return generators.computeIfAbsent(className, n -> {
            try {
                return Optional.of((CodeGenerator) Class.forName(n).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                return Optional.empty();
            } catch (ReflectiveOperationException e) {
                // Reached when the class exists but cannot be created, such as one without a
                // no-argument constructor.
                throw new IllegalStateException("Cannot create template " + n, e);
            }
        });
    }

    public CodeOutput getCodeOutput() {
        return codeOutput;
    }

    /**
     * Appends the text of a buffer to a stream; "default" is the export's output.
     */
    public void writeBufferToStream(String stream, String buffer) {
        // The constructor registers only the default stream. The buffer is not cleared, so writing
        // it again repeats its text.
        try {
            streams.get(stream).write(codeOutput.getText(buffer));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
