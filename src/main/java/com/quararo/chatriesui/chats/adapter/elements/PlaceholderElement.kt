/*
 * Wraps a PlaceholderUi that must be assigned before use. hashCode, toString and equality against
 * another PlaceholderElement read ui, so calling them before assignment throws.
 */
package com.quararo.chatriesui.chats.adapter.elements

import com.veltario.uikit.placeholder.PlaceholderUi

class PlaceholderElement {

    lateinit var ui: PlaceholderUi

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderElement) return false

        if (ui != other.ui) return false

        return true
    }

    override fun hashCode(): Int {
        return ui.hashCode()
    }

    override fun toString(): String {
        return "PlaceholderElement(ui=$ui)"
    }
}
