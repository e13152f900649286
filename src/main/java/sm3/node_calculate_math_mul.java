/*
 * Emits a vector-by-matrix multiplication whose form depends on the vector and matrix types, which
 * are tested with compareType. A float3 multiplied by a float4x4 is first widened to float4, with
 * w = 1 when TransformType is TransformVector and w = 0 when it is TransformNormal; a float3
 * multiplied by a float3x3 needs no widening. A float4 multiplies a float4x4 as it is, or has only
 * its xyz multiplied by a float3x3. Each case declares one primary result, tvec4 or tvec3, and
 * derives the other output from it only if that output is connected. Type combinations that match
 * no case write only newlines.
 */
package sm3;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderNode;

public class node_calculate_math_mul extends CodeGenerator {

    @Override
    public void generateCode(Object container, ExportTask task) {
        ShaderNode node = (ShaderNode)container;
        CodeOutput out = task.getCodeOutput();
        
        
        out.write("");
        // The vector type selects the outer case and the matrix type selects the inner one.
        if(compareType("FLOAT3", getIO(node, "vector").getType())){
            out.write("");
            if(compareType("FLOAT4X4", getIO(node, "matrix").getType())){
                out.write("");
                // TransformVector appends w = 1, so the fourth matrix row is added to the result.
                // For example, (1,2,3) becomes float4(1,2,3,1), and mul gives 1*row0 + 2*row1 +
                // 3*row2 + row3.
                if(node.getSettingValue("Node", "TransformType").equals("TransformVector")){
                out.write("// Transforming as position\n");
                out.write("");
                out.write(getIO(node, "tvec4").getType());
                out.write(" ");
                out.write(getIO(node, "tvec4").getVar());
                out.write(" = mul ( float4(");
                out.write(getIO(node, "vector").getRef());
                out.write(",1.0f) , ");
                out.write(getIO(node, "matrix").getRef());
                out.write(" );\n");
                out.write("");
                    // A connected tvec3 is the perspective divide xyz / w of the float4 result;
                    // for example, (2,4,6,2) gives (1,2,3).
                    if(getIO(node, "tvec3").getConnected()){
                        out.write("");
                        out.write(getIO(node, "tvec3").getType());
                        out.write(" ");
                        out.write(getIO(node, "tvec3").getVar());
                        out.write(" = ");
                        out.write(getIO(node, "tvec4").getVar());
                        out.write(".xyz / ");
                        out.write(getIO(node, "tvec4").getVar());
                        out.write(".w;\n");
                        out.write("");
                    }
                out.write("\n");
                out.write("");
                }
                out.write("\n");
                out.write("");
                // TransformNormal appends w = 0, so the fourth row contributes nothing. The two
                // settings are tested separately, and a value matching neither writes no
                // multiplication here.
                if(node.getSettingValue("Node", "TransformType").equals("TransformNormal")){
                out.write("// Transforming as normal\n");
                out.write("");
                out.write(getIO(node, "tvec4").getType());
                out.write(" ");
                out.write(getIO(node, "tvec4").getVar());
                out.write(" = mul ( float4(");
                out.write(getIO(node, "vector").getRef());
                out.write(",0.0f) , ");
                out.write(getIO(node, "matrix").getRef());
                out.write(" );\n");
                out.write("");
                    // For the normal case, tvec3 takes only the xyz of the result, with no
                    // division by w.
                    if(getIO(node, "tvec3").getConnected()){
                        out.write("");
                        out.write(getIO(node, "tvec3").getType());
                        out.write(" ");
                        out.write(getIO(node, "tvec3").getVar());
                        out.write(" = ");
                        out.write(getIO(node, "tvec4").getVar());
                        out.write(".xyz;\n");
                        out.write("");
                    }
                out.write("\n");
                out.write("");
                }
                out.write("\n");
                out.write("");
            }
            out.write("\n");
            out.write("");
            // A float3x3 multiplies the float3 directly and does not consult TransformType, so
            // tvec3 is the primary result here.
            if(compareType("FLOAT3X3", getIO(node, "matrix").getType())){
                out.write("");
                out.write(getIO(node, "tvec3").getType());
                out.write(" ");
                out.write(getIO(node, "tvec3").getVar());
                out.write(" = mul ( ");
                out.write(getIO(node, "vector").getRef());
                out.write(" , ");
                out.write(getIO(node, "matrix").getRef());
                out.write(" );\n");
                out.write("");
                // A connected tvec4 is the float3 result extended with w = 1.
                if(getIO(node, "tvec4").getConnected()){
                    out.write("");
                    out.write(getIO(node, "tvec4").getType());
                    out.write(" ");
                    out.write(getIO(node, "tvec4").getVar());
                    out.write(" = float4(");
                    out.write(getIO(node, "tvec3").getRef());
                    out.write(",1);\n");
                    out.write("");
                }
                out.write("\n");
                out.write("");
            }
            out.write("\n");
            out.write("");
        }
        out.write("\n");
        out.write("");
        // The float4 cases follow; this if is separate from the float3 one above rather than an
        // else.
        if(compareType("FLOAT4", getIO(node, "vector").getType())){
            out.write("");
            // The float4 is multiplied as it is, keeping its own w, and a connected tvec3 again
            // divides xyz by the result's w.
            if(compareType("FLOAT4X4", getIO(node, "matrix").getType())){
                out.write("");
                out.write(getIO(node, "tvec4").getType());
                out.write(" ");
                out.write(getIO(node, "tvec4").getVar());
                out.write(" = mul ( ");
                out.write(getIO(node, "vector").getRef());
                out.write(" , ");
                out.write(getIO(node, "matrix").getRef());
                out.write(" );\n");
                out.write("");
                if(getIO(node, "tvec3").getConnected()){
                    out.write("");
                    out.write(getIO(node, "tvec3").getType());
                    out.write(" ");
                    out.write(getIO(node, "tvec3").getVar());
                    out.write(" = ");
                    out.write(getIO(node, "tvec4").getVar());
                    out.write(".xyz / ");
                    out.write(getIO(node, "tvec4").getVar());
                    out.write(".w;\n");
                    out.write("");
                }
                out.write("\n");
                out.write("");
            }
            out.write("\n");
            out.write("");
            // Only the vector's xyz enters the 3x3 multiply, so its w is dropped; a connected
            // tvec4 is rebuilt with w = 1, not with the original w.
            if(compareType("FLOAT3X3", getIO(node, "matrix").getType())){
                out.write("");
                out.write(getIO(node, "tvec3").getType());
                out.write(" ");
                out.write(getIO(node, "tvec3").getVar());
                out.write(" = mul ( ");
                out.write(getIO(node, "vector").getRef());
                out.write(".xyz , ");
                out.write(getIO(node, "matrix").getRef());
                out.write(" );\n");
                out.write("");
                if(getIO(node, "tvec4").getConnected()){
                    out.write("");
                    out.write(getIO(node, "tvec4").getType());
                    out.write(" ");
                    out.write(getIO(node, "tvec4").getVar());
                    out.write(" = float4(");
                    out.write(getIO(node, "tvec3").getRef());
                    out.write(",1);\n");
                    out.write("");
                }
                out.write("\n");
                out.write("");
            }
            out.write("\n");
            out.write("");
        }
        
        
    }
}
