/*
 * Holds integer identifiers for two spacing dimension resources.
 */
package com.veltario.searchmap;

public final class R$dimen {
    public static final int spacing_h = 2131166268;
    public static final int spacing_m = 2131166270;
}
