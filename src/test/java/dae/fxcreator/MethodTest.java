/*
 * Tests how code.method containers export as HLSL functions. A helper builds a container holding a
 * normalize node and a dot node. The tests join such containers in the pixel stage and export with
 * both package orders. They then check that each method subtype is declared only once, while every
 * container node gets its own input struct, call and result variable. Project and stage are
 * instance fields, so each test starts empty.
 */
package dae.fxcreator;

import static dae.fxcreator.Projects.assertInOrder;
import static dae.fxcreator.Projects.export;
import static dae.fxcreator.Projects.join;
import static dae.fxcreator.Projects.node;
import static dae.fxcreator.Projects.pixelStage;
import static org.junit.Assert.assertEquals;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.node.NodeContainer;
import dae.fxcreator.node.ShaderNode;
import dae.fxcreator.node.ShaderStruct;
import org.junit.Test;

public class MethodTest {

    /**
     * JUnit makes a new instance for each test method, so no nodes carry over between tests.
     */
    private final FXProject project = new FXProject();
    private final ShaderStage ps = pixelStage(project);

    /**
     * A method that normalizes its input (output a) and dots it with the input (output b).
     */
    private NodeContainer method(String id, String subType, String... outputs) {
        // The function name comes from subType, not id, so two containers with subType "shade"
        // share one declared function.
        NodeContainer method = ps.addNode(new NodeContainer(id, id + "Name", "code.method", subType));
        // The container's input appears as an output of its input node, which the inner nodes read
        // from.
        method.addInput("normal", "float3", "", "0");
        ShaderNode n = node(method, "n", "math.normalize", "in float3 op1", "out float3 result");
        join(method.getInputNode(), "normal", n, "op1");
        ShaderNode d = node(method, "d", "math.dot", "in float3 op1", "in float3 op2", "out float result");
        join(n, "result", d, "op1");
        join(method.getInputNode(), "normal", d, "op2");
        // Output "a" takes the float3 normalize result and any other name takes the float dot
        // result. With "a" and "b" the function returns a struct; with only "a" it returns the
        // float3 itself, as the second test expects.
        for (String output : outputs) {
            method.addOutput(output, output.equals("a") ? "float3" : "float", "");
            join(output.equals("a") ? n : d, "result", method.getOutputNode(), output);
        }
        return method;
    }

    /**
     * Counts non-overlapping occurrences. Pattern.quote keeps the parentheses in a part like
     * "shade(shadeInput input)" from acting as regex groups. Limit -1 keeps trailing empty pieces,
     * so "x ab ab" split on "ab" gives 3 pieces and a count of 2, even when the text ends with the
     * part.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void declaresEachSubTypeOnceAndCallsItPerNode() {
        ps.addInput("normal", "float3", "NORMAL", null);
        // m1 is added first, but the joins below make m2 feed m1. The expected calls therefore run
        // m2 then m1, with m1 reading m2.a.
        NodeContainer first = method("m1", "shade", "a", "b");
        NodeContainer second = method("m2", "shade", "a", "b");
        join(ps.getInputNode(), "normal", second, "normal");
        join(second, "a", first, "normal");
        // Only m1's dot result reaches the colour, so the pixel function returns m1.b.
        join(first, "b", ps.getOutputNode(), "color");

        // Both package orders must give identical method code.
        for (String[] packages : new String[][]{{"sm3", "sm4"}, {"sm4", "sm3"}}) {
            String fx = export(project, packages);
            assertInOrder(fx,
                    "// m2 functie declaratie\nstruct shadeInput{\nfloat3 normal;\n};\n"
                            + "struct shadeOutput{\nfloat3 a;\nfloat b;\n};\n"
                            + "shadeOutput shade(shadeInput input){\nshadeOutput output = (shadeOutput)0;\n",
                    "float3 n = normalize( input.normal );\n",
                    "float d = dot( n , input.normal );\n",
                    "//constructing output \noutput.a=n;\noutput.b=d;\nreturn output;\n}\n",
                    "float4  ps(psInput input)  : COLOR {\n",
                    "// functie gebruik\nshadeInput m2Input = (shadeInput)0;\nm2Input.normal = input.normal;\n"
                            + "shadeOutput m2 = shade(m2Input);\n",
                    "shadeInput m1Input = (shadeInput)0;\nm1Input.normal = m2.a;\nshadeOutput m1 = shade(m1Input);\n",
                    "return m1.b;\n}\n");
            // Two nodes of subtype shade must still yield exactly one function definition and one
            // output struct.
            assertEquals(1, count(fx, "shade(shadeInput input)"));
            assertEquals(1, count(fx, "struct shadeOutput"));
        }
    }

    @Test
    public void declaresAUserInputStructOnceAndReturnsASingleOutput() {
        ps.addInput("normal", "float3", "NORMAL", null);
        // The same Surface struct is used for the stage input and the method input. Both
        // signatures then take Surface, and the struct must be written only once.
        ShaderStruct struct = new ShaderStruct("Surface").addField("normal", "float3", "NORMAL");
        ps.setInputStruct(struct);
        // With the single output "a" the function returns float3, and the call is written as
        // float3 l1 = light(l1Input).
        NodeContainer light = method("l1", "light", "a");
        light.setInputStruct(struct);
        join(ps.getInputNode(), "normal", light, "normal");
        join(light, "a", ps.getOutputNode(), "color");

        for (String[] packages : new String[][]{{"sm3", "sm4"}, {"sm4", "sm3"}}) {
            String fx = export(project, packages);
            assertInOrder(fx,
                    "struct Surface{\nfloat3 normal : NORMAL; \n};\n",
                    "// l1 functie declaratie\nfloat3 light(Surface input){\n",
                    "//constructing output \nreturn n;\n}\n",
                    "float4  ps(Surface input)  : COLOR {\n",
                    "Surface l1Input = (Surface)0;\nl1Input.normal = input.normal;\nfloat3 l1 = light(l1Input);\n",
                    "return l1;\n}\n");
            assertEquals(1, count(fx, "struct Surface"));
        }
    }
}
