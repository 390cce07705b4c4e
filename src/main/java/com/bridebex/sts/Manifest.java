package com.bridebex.sts;

/**
 * Wrapper class for AndroidManifest constants.
 */
public final class Manifest {

    public static final class permission {
        /**
         * Full permission name, so callers use this constant instead of repeating the string.
         */
        public static final String C2D_MESSAGE = "com.settlethescore.permission.C2D_MESSAGE";
    }
}
