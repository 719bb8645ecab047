/*
 * Extends the attachment contract with an optional media kind, where null means unset.
 */
package com.veltario.uikit.bubble.elements

interface MediaElement : FileElement {
    val type: AttachedType?
}
