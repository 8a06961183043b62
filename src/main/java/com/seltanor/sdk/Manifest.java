/*
 * Holds a single permission name as a constant that code can refer to.
 */
package com.seltanor.sdk;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dancingball.line.dancing.permission.C2D_MESSAGE";
    }
}
