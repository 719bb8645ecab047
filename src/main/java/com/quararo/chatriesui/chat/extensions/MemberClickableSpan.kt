/*
 * Clickable span that passes its member id to the adapter listener on tap, and does nothing when
 * the id is null.
 */
package com.quararo.chatriesui.chat.extensions

import android.text.style.ClickableSpan
import android.view.View
import com.quararo.chatriesui.chat.ChatAdapterV2

class MemberClickableSpan(
    private val listener: ChatAdapterV2.Listener,
    private var id: Long?,
) : ClickableSpan() {

    override fun onClick(view: View) {
        id?.apply { listener.onMessageMemberClick(this) }
    }

}
