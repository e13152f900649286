/*
 * Checks ExportTask's template search order, the memory behind checkObject, and the writing of
 * named buffers to a stream, using a pixel stage holding three nodes and the sm3, sm4 and probe
 * template packages.
 */
package dae.fxcreator;

import static dae.fxcreator.Projects.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.NodeContainer;
import dae.fxcreator.node.ShaderNode;
import dae.fxcreator.node.ShaderStruct;
import java.io.StringWriter;
import java.util.List;
import org.junit.Test;

public class EngineTest {

    private final ShaderStage stage = new ShaderStage("ps", "pixel");
    private final ShaderNode sum = node(stage, "sum", "math.sum", "in float3 op1", "in float3 op2", "out float3 result");
    private final ShaderNode dot = node(stage, "dot", "math.dot", "out float result");
    private final ShaderNode constant = node(stage, "c", "constants.float", "out float constant");

    /**
     * Runs one template on an empty project and returns only what it left in the default buffer.
     */
    private static String run(Object item, String name, String... packages) {
        StringWriter out = new StringWriter();
        ExportTask task = new ExportTask(new FXProject(), out, List.of(packages));
        task.template(item, name);
        task.writeBufferToStream("default", "default");
        return out.toString();
    }

    @Test
    public void searchesEachPackageForSuffixedThenDefaultInTheOrderGiven() {
        assertEquals("probe dot", run(dot, "calculate", "probe"));
        // With probe first, its answer wins over sm3 even though sm3 handles math.sum, as the next
        // line shows.
        assertEquals("probe default math.sum", run(sum, "calculate", "probe", "sm3"));
        assertEquals("float3 sum = 0 + 0;\n\n", run(sum, "calculate", "sm3", "probe"));
        // sm3 has neither node_calculate_constants_float nor node_calculate_default, so the search
        // falls through to probe.
        assertEquals("probe default constants.float", run(constant, "calculate", "sm3", "probe"));
        // The stage's type pixel selects the shaderstage_compile_ classes, and sm4 is searched
        // first, hence the ps_4_0 profile.
        assertEquals("SetPixelShader( CompileShader ( ps_4_0, ps() ));\n", run(stage, "compile", "sm4", "sm3"));
    }

    @Test
    public void missingTemplateWritesNothing() {
        // Expects an empty result when neither package writes anything for a constants.float node
        // under the calculate name.
        assertEquals("", run(constant, "calculate", "sm3", "sm4"));
    }

    /**
     * Opens the protected checkObject to the tests; generateCode is left empty because it is never
     * called.
     */
    private static class Checker extends CodeGenerator {
        @Override
        public void generateCode(Object item, ExportTask task) {
        }

        boolean check(Object item, String property) {
            return checkObject(item, property);
        }
    }

    @Test
    public void checkObjectRemembersItemsOrPropertyValues() {
        Checker byItem = new Checker();
        ShaderStruct struct = new ShaderStruct("s");
        assertFalse(byItem.check(struct, null));
        assertTrue(byItem.check(struct, null));
        // A second struct with the same id still counts as new: ShaderStruct declares no equals,
        // so the set compares identity.
        assertFalse(byItem.check(new ShaderStruct("s"), null));

        Checker bySubType = new Checker();
        // With a property, the key is the value returned by getSubType, so the second container
        // with shade repeats and the one with light does not.
        assertFalse(bySubType.check(new NodeContainer("m1", "m1", "code.method", "shade"), "subType"));
        assertTrue(bySubType.check(new NodeContainer("m2", "m2", "code.method", "shade"), "subType"));
        assertFalse(bySubType.check(new NodeContainer("m3", "m3", "code.method", "light"), "subType"));
    }

    @Test
    public void writesNamedBuffersToTheStream() {
        StringWriter out = new StringWriter();
        ExportTask task = new ExportTask(new FXProject(), out, List.of());
        CodeOutput code = task.getCodeOutput();
        // Trace: a and b land in default, x in header, and w is put before x, so default, then
        // header, then the never-written empty buffer give abwx.
        code.write("a");
        code.setDefaultBuffer("header");
        code.write("x");
        code.write("default", "b");
        code.prepend("header", "w");
        assertEquals("header", code.getDefaultBuffer());
        task.writeBufferToStream("default", "default");
        task.writeBufferToStream("default", "header");
        task.writeBufferToStream("default", "empty");
        assertEquals("abwx", out.toString());
    }
}
