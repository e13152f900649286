/*
 * Builds a one-technique demo project in memory and exports it as an effect file to standard
 * output, with the template packages taken from the command-line arguments. createProject adds a
 * rasterizer state, then a vertex stage and a pixel stage whose inner nodes are wired output to
 * input, then a technique whose single pass uses both stages. Stage inputs and outputs must be
 * added before they are wired, because adding them is what creates the matching pins on each
 * stage's inner input and output nodes.
 */
package dae.fxcreator;

import dae.fxcreator.io.FXProject;
import dae.fxcreator.io.Pass;
import dae.fxcreator.io.ShaderStage;
import dae.fxcreator.io.Technique;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

import java.io.OutputStreamWriter;
import java.util.List;

/**
 * Builds a small project and prints its effect file, searching the template packages named on
 * the command line in that order: "sm3 sm4" for shader model 3, "sm4 sm3" for shader model 4.
 */
public class ExportExample {

    public static void main(String[] args) {
        // With no arguments the package list is empty, so no template is found and nothing is
        // printed.
        new ExportTask(createProject(), new OutputStreamWriter(System.out), List.of(args)).export();
    }

    /**
     * A vertex stage that transforms its position and passes its normal on, a pixel stage that
     * lights that normal, and one technique with one pass over both.
     */
    public static FXProject createProject() {
        FXProject project = new FXProject();
        ShaderNode rasterizer = project.addState(new ShaderNode("rasterizer", "Rasterizer", "stages.rasterizerstate"));
        rasterizer.setSetting("State", "FillMode", "SOLID");
        rasterizer.setSetting("State", "CullMode", "BACK");

        ShaderStage vs = project.addStage(new ShaderStage("vs", "vertex"));
        vs.addInput("position", "float3", "POSITION", null);
        vs.addInput("normal", "float3", "NORMAL", null);
        vs.addOutput("position", "float4", "POSITION");
        vs.addOutput("normal", "float3", "TEXCOORD0");
        ShaderNode wvp = vs.addNode(new ShaderNode("worldViewProjection", "World View Projection", "constants.matrix"));
        wvp.addOutput("matrix", "float4x4", "");
        wvp.setSetting("Node", "buffer", "cbPerObject");
        wvp.setSetting("Node", "semantic", "WorldViewProjection");
        ShaderNode transform = vs.addNode(new ShaderNode("transform", "Transform", "math.mul"));
        // The stage's addInput call above also gave its inner input node an output named position,
        // which is what this looks up; once connected, the input's ref is input.position and the
        // float3(0,0,0) default goes unused.
        transform.addInput("vector", "float3", "", "float3(0,0,0)").connect(vs.getInputNode().getOutput("position"));
        transform.addInput("matrix", "float4x4", "", null).connect(wvp.getOutput("matrix"));
        transform.addOutput("tvec4", "float4", "");
        transform.addOutput("tvec3", "float3", "");
        transform.setSetting("Node", "TransformType", "TransformVector");
        // Transform has two outputs, so the stage's position is written from the variable
        // transform_tvec4.
        vs.getOutputNode().getInput("position").connect(transform.getOutput("tvec4"));
        vs.getOutputNode().getInput("normal").connect(vs.getInputNode().getOutput("normal"));

        ShaderStage ps = project.addStage(new ShaderStage("ps", "pixel"));
        ps.addInput("normal", "float3", "TEXCOORD0", null);
        ps.addOutput("color", "float4", "COLOR");
        ShaderNode light = ps.addNode(new ShaderNode("lightDir", "Light Direction", "lighting.dirlight"));
        light.addOutput("value", "float3", "");
        ShaderNode diffuse = ps.addNode(new ShaderNode("diffuse", "Diffuse", "lighting.diffuse"));
        diffuse.addInput("normal", "float3", "", "float3(0,0,1)").connect(ps.getInputNode().getOutput("normal"));
        diffuse.addInput("lightDir", "float3", "", "float3(0,0,1)").connect(light.getOutput("value"));
        // Left unconnected, so this input's ref is its default, float2(0,0).
        diffuse.addInput("uv", "float2", "", "float2(0,0)");
        diffuse.addOutput("intensity", "float", "");
        diffuse.addOutput("diffuseColor", "float4", "");
        ps.getOutputNode().getInput("color").connect(diffuse.getOutput("intensity"));

        Pass pass = project.addTechnique(new Technique("Lit")).addPass(new Pass("p0"));
        pass.addStage(vs);
        pass.addStage(ps);
        pass.setRasterizerState(rasterizer);
        return project;
    }
}
