/*
 * Supplies ChatSearchPresenter's view state: a new ChatSearchView$$State each time it is
 * requested.
 */
package com.mirarel.features.chats.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChatSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ChatSearchView$$State`()
}
