/*
 * Closed set of attachment states; most elements default to Usual when none is given.
 */
package com.veltario.uikit.bubble.elements

sealed class AttachmentState {
    object Loading : AttachmentState()
    object Error : AttachmentState()
    object Usual : AttachmentState()
}
