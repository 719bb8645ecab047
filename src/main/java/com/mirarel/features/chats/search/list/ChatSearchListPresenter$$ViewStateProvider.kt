/*
 * Supplies the search list presenter's view state: each call returns a new
 * ChatSearchListView$$State that records render calls.
 */
package com.mirarel.features.chats.search.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChatSearchListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ChatSearchListView$$State`()
}
