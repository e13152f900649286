/*
 * Holds a technique's name and its passes in the order addPass received them; addPass returns the
 * pass so it can be set up in the same expression.
 */
package dae.fxcreator.io;

import java.util.ArrayList;
import java.util.List;

public class Technique {

    private final String name;
    private final List<Pass> passes = new ArrayList<>();

    public Technique(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Pass> getPasses() {
        return passes;
    }

    public Pass addPass(Pass pass) {
        passes.add(pass);
        return pass;
    }
}
