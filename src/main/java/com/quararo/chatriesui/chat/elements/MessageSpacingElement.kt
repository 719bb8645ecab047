/*
 * Chat list entry carrying a spacing dimension resource, medium by default, with its date
 * defaulting to the epoch.
 */
package com.quararo.chatriesui.chat.elements

import androidx.annotation.DimenRes
import com.veltario.coreandroid.R
import com.quararo.chatriesui.chat.ChatElement
import java.util.Date

data class MessageSpacingElement(
    override val id: Long? = null,
    override val date: Date = Date(0),
    @DimenRes val dimenRes: Int = R.dimen.spacing_m
): ChatElement
