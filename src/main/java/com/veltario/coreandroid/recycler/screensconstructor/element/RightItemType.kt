/*
 * Lists the kinds of right item, including NONE for having none.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class RightItemType {
    RADIO_BUTTON,
    CHEVRON,
    DELETE,
    NONE,
    CHAT,
    CONTACTS,
    CLOSE,
    CHECKBOX,
    PHONE
}
