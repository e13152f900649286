/*
 * Tests the HLSL each built-in node family exports: constants, lighting, math, the mul and cross
 * settings, and textures. Every test wires nodes into a fresh pixel stage, which already has a uv
 * input and a color output, and exports with "sm3" listed first. Most tests export again with
 * "sm4" first. They check ordered fragments and, where stated, the absence of code for outputs
 * nothing reads. Local helpers create nodes of a fixed shape and settings, so each test only
 * varies the wiring.
 */
package dae.fxcreator;

import static dae.fxcreator.Projects.assertInOrder;
import static dae.fxcreator.Projects.export;
import static dae.fxcreator.Projects.join;
import static dae.fxcreator.Projects.node;
import static dae.fxcreator.Projects.pixelStage;
import static dae.fxcreator.Projects.set;
import static org.junit.Assert.assertFalse;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.node.ShaderNode;
import org.junit.Test;

public class NodesTest {

    private final FXProject project = new FXProject();
    private final ShaderStage ps = pixelStage(project);
    /**
     * The stage's own group nodes: input exposes stage inputs as input.<name>, and joining to
     * output's "color" makes the pixel function return that value.
     */
    private final ShaderNode input = ps.getInputNode();
    private final ShaderNode output = ps.getOutputNode();

    /**
     * The Node group's tweakable setting controls the UI annotations. f (true) gets a UIName
     * block, while i (false) exports as plain int i =3. For the float, min 0 and max 10 become
     * UIMin and UIMax.
     */
    private ShaderNode constant(String id, String type, String outputType, String tweakable, String value) {
        ShaderNode node = node(ps, id, type, "out " + outputType + " constant");
        set(node, "Node", "tweakable", tweakable);
        set(node, "Value", "value", value, "min", "0", "max", "10");
        return node;
    }

    @Test
    public void exportsConstants() {
        // f is both a tweakable constant and the w operand of the convert34 node below.
        ShaderNode f = constant("f", "constants.float", "float", "true", "0.5f");
        ShaderNode i = constant("i", "constants.int", "int", "false", "3");
        // flag and i are never joined, yet the test still expects both to be declared.
        constant("flag", "constants.boolean", "bool", "true", "true");
        ShaderNode tint = node(ps, "tint", "constants.color", "out float4 color");
        set(tint, "Value", "color", "(1,0,0,1)");
        // The buffer setting only shows in the SM4 export, as cbuffer cbPerFrame; the World
        // semantic appears in both models.
        ShaderNode world = node(ps, "world", "constants.matrix", "out float4x4 matrix");
        set(world, "Node", "buffer", "cbPerFrame", "semantic", "World");
        // The camera node is expected to declare a ViewInverse matrix named cam_matrix and to read
        // its position as cam_matrix[3].xyz.
        ShaderNode cam = node(ps, "cam", "constants.camera", "out float3 position");
        // convert34 joins a float3 and a float w into float4( cam , f ).
        ShaderNode w = node(ps, "w", "math.convert34", "in float3 op1", "in float w", "out float4 result");
        join(cam, "position", w, "op1");
        join(f, "constant", w, "w");
        ShaderNode sum = node(ps, "sum", "math.sum", "in float4 op1", "in float4 op2", "out float4 result");
        join(w, "result", sum, "op1");
        join(tint, "color", sum, "op2");
        join(sum, "result", output, "color");

        assertInOrder(export(project, "sm3", "sm4"),
                "matrix world : World;\n",
                "float f< \nstring UIName = \"fName\";\nstring UIType = \"FloatSpinner\";\nfloat UIMin = 0;\n"
                        + "float UIMax = 10;\n>\n=0.5f;\n",
                "int i\n=3;\n",
                "bool flag< \nstring UIName = \"flagName\";\n>\n =true;\n",
                "float4 tint<\nstring UIName = \"tintName\";\nstring UIWidget = \"Color\";\n> = float4 (1,0,0,1);\n",
                "matrix cam_matrix : ViewInverse;\n",
                "float3 cam=cam_matrix[3].xyz;\n",
                "float4 w = float4( cam , f );\n",
                "float4 sum = w + tint;\n",
                "return sum;\n");
        // In SM4 the world matrix sits inside its cbuffer, while the untweakable int keeps the
        // same form.
        assertInOrder(export(project, "sm4", "sm3"), "cbuffer cbPerFrame{\nmatrix world : World;\n\n};\n", "int i\n=3;\n");
    }

    /**
     * The Value setting 0.8f becomes the difIntensity constant. The Sampler min/mag/mip settings
     * become separate filters in SM3 and a single combined Filter in SM4.
     */
    private ShaderNode diffuse(String id) {
        ShaderNode node = node(ps, id, "lighting.diffuse", "in float3 normal", "in float3 lightDir", "in float2 uv",
                "out float intensity", "out float4 diffuseColor");
        set(node, "Value", "value", "0.8f");
        set(node, "Sampler", "min", "LINEAR", "mag", "LINEAR", "mip", "POINT");
        return node;
    }

    /**
     * Has no Value setting; when its colour output is used the test expects specIntensity to
     * default to =1.0f.
     */
    private ShaderNode specular(String id) {
        ShaderNode node = node(ps, id, "lighting.specular", "in float3 cameraPos", "in float3 worldPos",
                "in float3 lightDir", "in float3 normal", "in float2 uv", "out float intensity", "out float4 specularColor");
        set(node, "Sampler", "min", "LINEAR", "mag", "LINEAR", "mip", "POINT");
        return node;
    }

    @Test
    public void exportsLighting() {
        // Only normal is added, because uv already comes from pixelStage.
        ps.addInput("normal", "float3", "NORMAL", null);
        ShaderNode sun = node(ps, "sun", "lighting.dirlight", "out float3 value");
        ShaderNode lamp = node(ps, "lamp", "lighting.pointlight", "out float3 position");
        // The reflect node is expected to write normalize( 2 * dot(N, L) * N - L ), with N =
        // input.normal and L = lamp.
        ShaderNode reflect = node(ps, "r", "lighting.reflect", "in float3 Normal", "in float3 LightVec", "out float3 Vr");
        join(input, "normal", reflect, "Normal");
        join(lamp, "position", reflect, "LightVec");
        ShaderNode diffuse = diffuse("dif");
        join(input, "normal", diffuse, "normal");
        join(sun, "value", diffuse, "lightDir");
        join(input, "uv", diffuse, "uv");
        ShaderNode specular = specular("spec");
        // worldPos stays unjoined, so the view direction becomes normalize( lamp - 0 ).
        join(lamp, "position", specular, "cameraPos");
        join(sun, "value", specular, "lightDir");
        join(reflect, "Vr", specular, "normal");
        // op1 is float4 and op2 float; the sum is written as a plain + of the two references.
        ShaderNode sum = node(ps, "sum", "math.sum", "in float4 op1", "in float op2", "out float4 result");
        join(diffuse, "diffuseColor", sum, "op1");
        // Only the specular intensity is used, so the specular texture, sampler and intensity
        // constant should not be written.
        join(specular, "intensity", sum, "op2");
        join(sum, "result", output, "color");

        String fx = export(project, "sm3", "sm4");
        assertInOrder(fx,
                "float3 sun : Direction <  \n",
                "float3 lamp : POSITION <\n",
                "float difIntensity\n< \nstring UIName = \"difNameIntensity\";\n",
                ">\n=0.8f;\ntexture dif <\nstring UIName = \"difName\";\n",
                "sampler2D difSampler = sampler_state\n{\nTexture = <dif>;\nMinFilter = LINEAR;\n",
                "float specPower\n",
                "float3 r = normalize( 2 * dot( input.normal, lamp) * input.normal - lamp);\n",
                "float dif_intensity = max(dot ( input.normal, sun),0);\n",
                "float4 dif_diffuseColor = tex2D(difSampler, input.uv ) * difIntensity ;\n"
                        + "dif_diffuseColor *= dif_intensity; \n",
                "float3 spec_viewDir = normalize( lamp - 0 );\nfloat3 spec_H = normalize( sun + spec_viewDir );\n",
                "float spec_intensity = pow(max(dot ( r,spec_H),0),specPower);\n",
                "float4 sum = dif_diffuseColor + spec_intensity;\n");
        // The texture sampler and intensity constant of a lighting node are only written when its
        // colour output is connected.
        assertFalse(fx.contains("specSampler") || fx.contains("specIntensity"));
        // In SM4 min LINEAR, mag LINEAR and mip POINT combine into
        // MIN_LINEAR_MAG_LINEAR_MIP_POINT, while sampling still uses tex2D.
        assertInOrder(export(project, "sm4", "sm3"), "texture2D dif;\nSamplerState difSampler\n{\n"
                + "Filter = MIN_LINEAR_MAG_LINEAR_MIP_POINT;\n", "float4 dif_diffuseColor = tex2D(");
    }

    @Test
    public void writesColourOnlyWhenItsOutputIsConnected() {
        // This mirrors exportsLighting: here diffuse uses only its intensity and specular only its
        // colour.
        ShaderNode diffuse = diffuse("dif");
        ShaderNode specular = specular("spec");
        ShaderNode sum = node(ps, "sum", "math.sum", "in float op1", "in float4 op2", "out float4 result");
        join(diffuse, "intensity", sum, "op1");
        join(specular, "specularColor", sum, "op2");
        // No lighting inputs are joined, so each reads its default 0, for example dot ( 0, 0) and
        // tex2D(specSampler, 0 ).
        join(sum, "result", output, "color");

        String fx = export(project, "sm3", "sm4");
        assertInOrder(fx, "texture spec <\n", "float specIntensity\n", "=1.0f;\n", "float specPower\n",
                "float dif_intensity = max(dot ( 0, 0),0);\n\n",
                "float4 spec_specularColor = tex2D(specSampler, 0 ) * specIntensity ;\n"
                        + "spec_specularColor *= spec_intensity; \n");
        // The diffuse colour is unused, so none of its texture code may appear.
        assertFalse(fx.contains("difSampler") || fx.contains("difIntensity"));
    }

    @Test
    public void exportsMath() {
        ps.addInput("normal", "float3", "NORMAL", null);
        // A float4 position input gives convert43 something to shorten to .xyz.
        ps.addInput("position", "float4", "TEXCOORD1", null);
        ShaderNode world = node(ps, "world", "constants.matrix", "out float4x4 matrix");
        set(world, "Node", "buffer", "cbPerObject", "semantic", "World");
        ShaderNode mul = node(ps, "mul", "math.mul", "in float3 vector", "in float4x4 matrix", "out float4 tvec4", "out float3 tvec3");
        set(mul, "Node", "TransformType", "TransformNormal");
        join(input, "normal", mul, "vector");
        join(world, "matrix", mul, "matrix");
        ShaderNode sum = math("sum", "math.sum", "float3", input, "normal", mul, "tvec3");
        ShaderNode minus = math("minus", "math.minus", "float3", sum, "result", input, "normal");
        // op2 is left unjoined, so the division is written against 0.
        ShaderNode division = math("division", "math.division", "float3", minus, "result", null, null);
        ShaderNode dot = math("dot", "math.dot", "float", input, "normal", sum, "result");
        ShaderNode pow = node(ps, "pow", "math.pow", "in float3 op1", "in float power", "out float3 result");
        join(division, "result", pow, "op1");
        join(dot, "result", pow, "power");
        ShaderNode normalize = math("normalize", "math.normalize", "float3", input, "normal", null, null);
        ShaderNode cross = math("cross", "math.cross", "float3", pow, "result", normalize, "result");
        set(cross, "Node", "Normalize", "true");
        ShaderNode basis = node(ps, "basis", "math.basis", "in float3 xaxis", "in float3 yaxis", "in float3 zaxis", "out float3x3 matrix");
        join(input, "normal", basis, "xaxis");
        join(cross, "result", basis, "yaxis");
        join(normalize, "result", basis, "zaxis");
        ShaderNode min = math("min", "math.min", "float3", cross, "result", normalize, "result");
        ShaderNode max = math("max", "math.max", "float3", min, "result", sum, "result");
        ShaderNode reflect = math("reflect", "math.reflect", "float3", max, "result", normalize, "result");
        // to4 and basis feed nothing further, yet the test still expects their lines.
        ShaderNode to4 = node(ps, "to4", "math.convert34", "in float3 op1", "in float w", "out float4 result");
        join(reflect, "result", to4, "op1");
        join(dot, "result", to4, "w");
        ShaderNode to3 = math("to3", "math.convert43", "float3", input, "position", null, null);
        // vectorToColor maps each component v to 0.5f * v + .5, so -1 becomes 0 and 1 becomes 1,
        // and it takes dot as the fourth component.
        ShaderNode color = node(ps, "color", "math.vectorToColor", "in float3 vector", "in float w", "out float4 color");
        join(to3, "result", color, "vector");
        join(dot, "result", color, "w");
        join(color, "color", output, "color");

        // The lines are listed in dependency order, each node after the nodes it reads.
        String[] lines = {"matrix world : World;\n",
                "// Transforming as normal\nfloat4 mul_tvec4 = mul ( float4(input.normal,0.0f) , world );\n"
                        + "float3 mul_tvec3 = mul_tvec4.xyz;\n",
                "float3 sum = input.normal + mul_tvec3;\n",
                "float3 minus = sum - input.normal;\n",
                "float3 division = minus / 0;\n",
                "float dot = dot( input.normal , sum );\n",
                "float3 pow = pow (division , dot );\n",
                "float3 normalize = normalize( input.normal );\n",
                "float3 cross = cross( pow,normalize );\ncross = normalize(cross);\n",
                "float3x3 basis = float3x3(input.normal,cross,normalize);\n",
                "float3 min = min( cross , normalize );\n",
                "float3 max = max( min , sum );\n",
                "float3 reflect = reflect( max , normalize );\n",
                "float4 to4 = float4( reflect , dot );\n",
                "float3 to3 = input.position.xyz;\n",
                "float4 color = float4( 0.5f * to3 + .5f, dot );\n",
                "return color;\n"};
        assertInOrder(export(project, "sm3", "sm4"), lines);
        // Only the first fragment differs between the two models: in SM4 world sits inside the
        // cbPerObject buffer.
        lines[0] = "cbuffer cbPerObject{\nmatrix world : World;\n";
        assertInOrder(export(project, "sm4", "sm3"), lines);
    }

    /**
     * A node with inputs op1 and op2 and a result of one type, op1 and op2 joined where given.
     */
    private ShaderNode math(String id, String type, String valueType, ShaderNode from1, String output1,
            ShaderNode from2, String output2) {
        ShaderNode node = node(ps, id, type, "in " + valueType + " op1", "in " + valueType + " op2", "out " + valueType + " result");
        join(from1, output1, node, "op1");
        // With no second source, op2 stays unjoined and exports as its default 0.
        if (from2 != null) {
            join(from2, output2, node, "op2");
        }
        return node;
    }

    /**
     * Sources are stage inputs named by shortening the type, so float3 reads f3 and float4x4 reads
     * f4x4. Those inputs must exist before this is called, hence the loop at the start of
     * followsTypesAndSettingsOfMulAndCross.
     */
    private ShaderNode mul(String id, String vectorType, String matrixType, String transformType) {
        ShaderNode node = node(ps, id, "math.mul", "in " + vectorType + " vector", "in " + matrixType + " matrix",
                "out float4 tvec4", "out float3 tvec3");
        set(node, "Node", "TransformType", transformType);
        join(input, vectorType.replace("float", "f"), node, "vector");
        join(input, matrixType.replace("float", "f"), node, "matrix");
        return node;
    }

    @Test
    public void followsTypesAndSettingsOfMulAndCross() {
        // Adds the inputs f3, f4, f4x4 and f3x3 that the mul helper reads.
        for (String type : new String[]{"float3", "float4", "float4x4", "float3x3"}) {
            ps.addInput(type.replace("float", "f"), type, "TEXCOORD1", null);
        }
        // The sink only consumes outputs, so joining to it marks them as connected.
        ShaderNode sink = node(ps, "sink", "test.sink", "in float3 a", "in float4 b", "in float3 c");
        // With TransformVector, w is 1.0f and tvec3 is divided by w. With TransformNormal, w is
        // 0.0f and tvec3 is not written because only tvec4 is used.
        join(mul("vec", "float3", "float4x4", "TransformVector"), "tvec3", sink, "a");
        join(mul("nrm", "float3", "float4x4", "TransformNormal"), "tvec4", output, "color");
        // TransformOther with nothing joined must produce no other_ line at all.
        mul("other", "float3", "float4x4", "TransformOther");
        // float3 times float3x3 multiplies directly, and tvec4 is rebuilt as float4(tvec3,1).
        join(mul("three", "float3", "float3x3", ""), "tvec4", sink, "b");
        join(mul("four", "float4", "float4x4", ""), "tvec3", sink, "c");
        // float4 times float3x3 is expected to use input.f4.xyz and write only tvec3, although no
        // output is joined.
        mul("fourBy3", "float4", "float3x3", "");
        ShaderNode cross = math("cross", "math.cross", "float3", input, "f3", input, "f3");
        set(cross, "Node", "Normalize", "false");

        String fx = export(project, "sm3", "sm4");
        assertInOrder(fx,
                "float4 vec_tvec4 = mul ( float4(input.f3,1.0f) , input.f4x4 );\n"
                        + "float3 vec_tvec3 = vec_tvec4.xyz / vec_tvec4.w;\n",
                "float3 three_tvec3 = mul ( input.f3 , input.f3x3 );\nfloat4 three_tvec4 = float4(three_tvec3,1);\n",
                "float4 four_tvec4 = mul ( input.f4 , input.f4x4 );\n"
                        + "float3 four_tvec3 = four_tvec4.xyz / four_tvec4.w;\n",
                "float4 nrm_tvec4 = mul ( float4(input.f3,0.0f) , input.f4x4 );\n\n",
                "float3 fourBy3_tvec3 = mul ( input.f4.xyz , input.f3x3 );\n\n",
                "float3 cross = cross( input.f3,input.f3 );\n\n");
        assertFalse(fx.contains("other_") || fx.contains("nrm_tvec3") || fx.contains("fourBy3_tvec4")
                || fx.contains("cross = normalize"));
    }

    @Test
    public void exportsTextures() {
        // A float input u serves as the one-dimensional coordinate.
        ps.addInput("u", "float", "TEXCOORD1", null);
        ps.addInput("normal", "float3", "NORMAL", null);
        ShaderNode sink = node(ps, "sink", "test.sink", "in float a", "in float3 b", "in float c", "in float3 d");
        ShaderNode t1 = texture("t1", "textures.texture1D", "float U", input, "u");
        ShaderNode t2 = texture("t2", "textures.texture2D", "float2 UV", input, "uv");
        ShaderNode cube = texture("cube", "textures.textureCube", "float3 UVW", input, "normal");
        // Each texture uses one channel. Only that channel is extracted after the RGBA sample, so
        // t1_G, t2_R= and cube_RGB= must be absent.
        join(t1, "R", sink, "a");
        join(t2, "RGB", sink, "b");
        join(cube, "A", sink, "c");
        join(t2, "RGBA", output, "color");
        ShaderNode normalMap = node(ps, "nm", "textures.textureNormal", "in float2 UV", "out float3 normal");
        set(normalMap, "Sampler", "min", "LINEAR", "mag", "LINEAR", "mip", "POINT", "frc", "true", "fgc", "false");
        join(input, "uv", normalMap, "UV");
        join(normalMap, "normal", sink, "d");
        // The sampler node is expected to declare its own texture named sTexture, and its addressu
        // and addressv settings become AddressU = Clamp and AddressV = Mirror.
        ShaderNode sampler = node(ps, "s", "textures.sampler2D", "out sampler2D sampler");
        set(sampler, "Sampler", "min", "LINEAR", "mag", "LINEAR", "mip", "POINT", "addressu", "Clamp", "addressv", "Mirror");

        String fx = export(project, "sm3", "sm4");
        assertInOrder(fx,
                "texture t1 <\nstring UIName = \"t1Name\";\nstring ResourceType = \"1D\";\n>;\n\n"
                        + "sampler1D t1Sampler = sampler_state\n{\nTexture = <t1>;\nMinFilter = LINEAR;\n"
                        + "MagFilter = LINEAR;\nMipFilter = POINT;\nAddressU = Wrap;\n",
                "sampler2D t2Sampler = sampler_state\n",
                "textureCUBE cube <\n", "samplerCUBE cubeSampler = sampler_state\n", "AddressW = Wrap;\n",
                "texture nm <\n", "sampler2D nmSampler",
                "texture2D sTexture <\nstring UIName = \"sName\";\nstring ResourceType = \"2D\";\n>;\n\n"
                        + "sampler2D s = sampler_state\n{\nTexture = <sTexture>;\n",
                "AddressU = Clamp;\nAddressV = Mirror;\n",
                "float4 t1_RGBA = tex1D(t1Sampler,input.u);\n", "float t1_R=t1_RGBA.r;\n",
                "float4 t2_RGBA = tex2D(t2Sampler,input.uv);\nfloat3 t2_RGB=t2_RGBA.rgb;\n",
                "float4 cube_RGBA = texCUBE(cubeSampler,input.normal);\n", "float cube_A=cube_RGBA.a;\n",
                "float3 nm = 2.0 * tex2D( nmSampler , input.uv ) -1.0 ;\nnm.x = -nm.x;\n");
        assertFalse(fx.contains("t1_G") || fx.contains("t2_R=") || fx.contains("cube_RGB=") || fx.contains("nm.y"));
        // In SM4 the texture becomes texture2D with a SamplerState carrying the combined Filter
        // and address modes, and the sampling call is unchanged.
        assertInOrder(export(project, "sm4", "sm3"), "texture2D t2;\nSamplerState t2Sampler\n{\n"
                + "Filter = MIN_LINEAR_MAG_LINEAR_MIP_POINT;\nAddressU = Wrap;\nAddressV = Wrap;\n};",
                "float4 t2_RGBA = tex2D(t2Sampler,input.uv);\n");
    }

    /**
     * coordinate is a "type name" pair, for example "float2 UV", and its second word names the
     * input that gets joined. All six channel outputs are created, so tests pick which ones to
     * use.
     */
    private ShaderNode texture(String id, String type, String coordinate, ShaderNode from, String output) {
        ShaderNode node = node(ps, id, type, "in " + coordinate, "out float4 RGBA", "out float3 RGB", "out float R",
                "out float G", "out float B", "out float A");
        set(node, "Sampler", "min", "LINEAR", "mag", "LINEAR", "mip", "POINT", "addressu", "Wrap", "addressv", "Wrap",
                "addressw", "Wrap");
        join(from, output, node, coordinate.split(" ")[1]);
        return node;
    }
}
