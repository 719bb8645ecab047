/*
 * Maps each attachment state to the UI kit's square image box state, showing UPLOAD as the plain
 * USUAL box.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create

import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentState
import com.veltario.uikit.image.square.SquareBoxState

internal fun AttachmentState.toSquareBoxState(): SquareBoxState {
    return when (this) {
        AttachmentState.LOADING -> SquareBoxState.LOADING
        AttachmentState.ERROR -> SquareBoxState.ERROR
        AttachmentState.UPLOAD -> SquareBoxState.USUAL
    }
}
