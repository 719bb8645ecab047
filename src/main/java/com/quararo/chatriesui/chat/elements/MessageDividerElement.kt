/*
 * Chat list divider entry that defaults to the current time, the shared new-messages string and
 * extra-large spacing.
 */
package com.quararo.chatriesui.chat.elements

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.quararo.chatriesui.R
import com.quararo.chatriesui.chat.ChatElement
import java.util.Date

data class MessageDividerElement(
    override val id: Long? = null,
    override val date: Date = Date(),
    @StringRes
    val dividedText: Int = R.string.shared_new_messages,
    @DimenRes val dividerHeight: Int = R.dimen.spacing_xxl
) : ChatElement
