/*
 * Holds the app-defined Maps receive permission name as a constant.
 */
package com.valmefen.hitchman;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.valmefen.hitchman.permission.MAPS_RECEIVE";
    }
}
