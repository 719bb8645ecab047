/*
 * Holds one int constant that identifies an attribute resource for lookups.
 */
package com.veltario.objectsui;

public final class R$attr {
    public static final int colorModalToolbar = 2130968965;
}
