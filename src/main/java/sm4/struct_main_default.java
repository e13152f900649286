/*
 * Writes a user-defined struct into the header buffer, named by the struct's id, with one type,
 * name and semantic line per field. Afterwards it restores whichever buffer the caller had as
 * default.
 */
package sm4;

import dae.fxcreator.io.codegen.CodeGenerator;
import dae.fxcreator.io.codegen.CodeOutput;
import dae.fxcreator.io.codegen.ExportTask;
import dae.fxcreator.node.ShaderField;
import dae.fxcreator.node.ShaderStruct;

public class struct_main_default extends CodeGenerator {

    @Override
    public void generateCode(Object object, ExportTask task) {
        // When checkObject returns true, nothing is written and the default buffer is never
        // switched, so there is nothing to restore.
        if(checkObject(object, null)) return;
        ShaderStruct shaderStruct = (ShaderStruct)object;
        CodeOutput output = task.getCodeOutput();
        String defaultBuffer = output.getDefaultBuffer();
        output.setDefaultBuffer("header");

        output.write("struct ");
        output.write(shaderStruct.getId());
        output.write("{\n");
        for(ShaderField field : shaderStruct.getFields()){
            output.write(field.getType());
            output.write(" ");
            output.write(field.getName());
            output.write(" : ");
            output.write(field.getSemantic());
            output.write("; \n");
            output.write("");
        }
        output.write("};\n");
        
        // Restoring the saved buffer lets the caller keep writing where it was before this
        // template ran.
        output.setDefaultBuffer(defaultBuffer);
    }
    
}
