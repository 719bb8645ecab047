/*
 * Returns a new PhoneBookSearchView$$State from each getViewState call, giving Moxy the view state
 * for this presenter.
 */
package com.mirarel.features.phonebook.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PhoneBookSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PhoneBookSearchView$$State`()
}
