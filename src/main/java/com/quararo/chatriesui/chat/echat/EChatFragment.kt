/*
 * Asks the presenter to update the page on each resume, after the base handling.
 */
package com.quararo.chatriesui.chat.echat

import com.quararo.chatriesui.chat.basechat.BaseChatFragment

abstract class EChatFragment : BaseChatFragment() {

    companion object {
    }

    override fun onResume() {
        super.onResume()
        presenter.updatePage()
    }
}
