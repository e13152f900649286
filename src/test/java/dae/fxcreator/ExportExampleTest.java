/*
 * Checks that the example project exports as shader-model-3 and shader-model-4 effect text. Each
 * test builds the project and exports it through the Projects helpers, once with "sm3" listed
 * first and once with "sm4" first. It then checks that the expected fragments appear in order and
 * that the other model's constructs are absent. The second test first adds a geometry stage to the
 * project and to its first pass, so the SM4 technique must compile three shaders.
 */
package dae.fxcreator;

import static dae.fxcreator.Projects.assertInOrder;
import static dae.fxcreator.Projects.export;
import static org.junit.Assert.assertTrue;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.ShaderStage;
import org.junit.Test;

public class ExportExampleTest {

    @Test
    public void exportsShaderModel3() {
        // With "sm3" ahead of "sm4" the assertions below expect SM3 syntax such as compile vs_3_0,
        // so the order of this list decides which model's code appears.
        String fx = export(ExportExample.createProject(), "sm3", "sm4");
        // Fragments must occur in this sequence but may have other text between them, and each
        // search starts after the previous match, so reordering the list fails the test even if
        // every fragment is present.
        assertInOrder(fx,
                "matrix worldViewProjection : WorldViewProjection;\n",
                "int gp : SasGlobal\n<\n  int3 SasVersion = {1,0,0};\n>;\n",
                "float3 lightDir : Direction",
                "RasterizerState rasterizer{\nFillMode = SOLID;\nCullMode = BACK;\n};\n",
                "struct vsInput{\nfloat3 position : POSITION;\nfloat3 normal : NORMAL;\n};\n",
                "struct vsOutput{\nfloat4 position : POSITION;\nfloat3 normal : TEXCOORD0;\n};\n",
                "vsOutput  vs(vsInput input) {\n \nvsOutput output= (vsOutput)0;",
                "float4 transform_tvec4 = mul ( float4(input.position,1.0f) , worldViewProjection );\n",
                "output.position=transform_tvec4;\noutput.normal=input.normal;\nreturn output;\n}\n",
                "float4  ps(psInput input)  : COLOR {\n",
                "float diffuse_intensity = max(dot ( input.normal, lightDir),0);\n",
                "return diffuse_intensity;\n}\n",
                "technique Lit{\n\npass p0{\nShadeMode = Gouraud;\nVertexShader = compile vs_3_0 vs();\n"
                        + "PixelShader = compile ps_3_0 ps ();\nSetRasterizerState( rasterizer );\n");
        // technique10 and cbuffer are SM4 forms and must not leak into the SM3 text.
        assertTrue(!fx.contains("technique10") && !fx.contains("cbuffer"));
    }

    @Test
    public void exportsShaderModel4WithGeometryStage() {
        FXProject project = ExportExample.createProject();
        // The stage is registered on the project here and added to the pass further down; the
        // expected output relies on both steps.
        ShaderStage gs = project.addStage(new ShaderStage("gs", "geometry"));
        gs.addInput("position", "float4", "SV_POSITION", null);
        gs.addOutput("position", "float4", "SV_POSITION");
        // Wiring the position input straight to the output gives a geometry function body of just
        // return input.position.
        gs.getOutputNode().getInput("position").connect(gs.getInputNode().getOutput("position"));
        // Adding the stage to the first pass of the first technique is what produces the
        // SetGeometryShader( CompileShader ( gs_4_0, gs() )) line.
        project.getTechniques().get(0).getPasses().get(0).addStage(gs);

        String fx = export(project, "sm4", "sm3");
        // In SM4 the global matrix moves into cbPerObject, and the empty cbPerFrame and cbRarely
        // buffers are still written.
        assertInOrder(fx,
                "cbuffer cbPerObject{\nmatrix worldViewProjection : WorldViewProjection;\n\n};\n\n",
                "cbuffer cbPerFrame{\n\n};\n\n",
                "cbuffer cbRarely{\n\n};\n\n",
                "float3 lightDir : Direction",
                "vsOutput  vs(vsInput input) {",
                "float4  gs(gsInput input)  : SV_POSITION {\n",
                "return input.position;\n}\n",
                "// dit is specifiek voor DirectX10\ntechnique10 Lit{\n\npass p0{\nSetGeometryShader(NULL);\n"
                        + "SetVertexShader( CompileShader ( vs_4_0, vs() ));\n"
                        + "SetPixelShader( CompileShader ( ps_4_0, ps() ));\n"
                        + "SetGeometryShader( CompileShader ( gs_4_0, gs() ));\n"
                        + "SetRasterizerState( rasterizer );\n");
        // SAS annotations and ShadeMode are expected only in SM3 output.
        assertTrue(!fx.contains("SasGlobal") && !fx.contains("ShadeMode"));
    }
}
