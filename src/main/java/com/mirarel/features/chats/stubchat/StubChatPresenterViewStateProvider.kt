/*
 * Gives Moxy a new `StubChatView$$State` on every call, the command queue that StubChatPresenter
 * drives its views through.
 */
package com.mirarel.features.chats.stubchat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("CAST_NEVER_SUCCEEDS")
class `StubChatPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `StubChatView$$State`()
  }
}
