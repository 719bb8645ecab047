/*
 * Holds view IDs from the module's layouts, used with findViewById to reach a child view inside an
 * inflated layout.
 */
package com.veltario.filter;

public final class R$id {
    /**
     * Every ID here is distinct, so any two can appear as separate case labels in one switch.
     */
    public static final int commercial = 2131362373;
    public static final int cottages = 2131362467;
    public static final int flat = 2131362829;
    public static final int garage = 2131362876;
    public static final int newbuilding = 2131363353;
    public static final int operationTypeView = 2131363532;
    public static final int radiusSlider = 2131363767;
    public static final int radiusText = 2131363768;
    public static final int roomsView = 2131363854;
    public static final int scroll = 2131363886;
    public static final int tenantActionView = 2131364186;
    public static final int textFieldView = 2131364206;
}
