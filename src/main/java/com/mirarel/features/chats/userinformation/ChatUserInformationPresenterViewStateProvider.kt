/*
 * Supplies Moxy with a fresh ChatUserInformationView state object, which records view commands for
 * this presenter's view.
 */
package com.mirarel.features.chats.userinformation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ChatUserInformationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChatUserInformationView$$State`()
    }
}
