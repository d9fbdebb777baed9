/*
 * Declares the package's MIPUSH_RECEIVE permission name as a string constant.
 */
package com.brarador.qmttzww.uc;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.brarador.qmttzww.uc.permission.MIPUSH_RECEIVE";
    }
}
