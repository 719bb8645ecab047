/*
 * Lists shortcut and action identifiers. Each value string equals its constant's name.
 */
package com.mirarel.features.root

enum class ShortcutActions(val value: String) {
    SHORTCUT_NEW_TICKET("SHORTCUT_NEW_TICKET"),
    SHORTCUT_QR_SIGN_IN("SHORTCUT_QR_SIGN_IN"),
    SHORTCUT_PHONE_BOOK("SHORTCUT_PHONE_BOOK"),
    SHORTCUT_SHARE_VELTARIO("SHORTCUT_SHARE_VELTARIO"),
    ACTION_OPEN_TICKETS("ACTION_OPEN_TICKETS"),
}
