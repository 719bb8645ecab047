/*
 * Holds IDs of the module's layout resources, which a LayoutInflater uses to build a view tree
 * before its child view IDs can be looked up.
 */
package com.veltario.filter;

public final class R$layout {
    public static final int layout_objects_near = 2131558923;
    public static final int view_edit_text = 2131559077;
    public static final int view_operation_type = 2131559103;
    public static final int view_rooms_count = 2131559117;
    public static final int view_tenant_action = 2131559147;
    public static final int view_type_class = 2131559156;
}
