// Stand-in of the com.e4a.runtime host (no registry serves it).
package com.e4a.runtime;

public final class Objects {
    private Objects() {
    }

    // The stand-in's windows and components take their default properties when they are made,
    // so nothing is left to set here.
    public static void initializeProperties(Object object) {
    }
}
