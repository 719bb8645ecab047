/*
 * Pairs each bubble side, sent or received, with the style resource it is drawn with.
 */
package com.veltario.uikit.bubble

import androidx.annotation.StyleRes
import com.veltario.uikit.R

sealed class MessageBubbleStyle(@StyleRes val styleRes: Int) {
    object Sent : MessageBubbleStyle(R.style.Message_Sent)
    object Received : MessageBubbleStyle(R.style.Message_Received)
}
