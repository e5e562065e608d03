/*
 * Exposes one permission name as a constant other code can reference.
 */
package com.zenvirex.tyrantsarena;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.amazonaws.unity.permission.C2D_MESSAGE";
    }
}
