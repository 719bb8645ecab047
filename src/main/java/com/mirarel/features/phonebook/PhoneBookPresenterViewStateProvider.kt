/*
 * Gives Moxy a new PhoneBookView$$State, which the presenter uses as its viewState.
 */
package com.mirarel.features.phonebook

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PhoneBookPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PhoneBookView$$State`()
}
