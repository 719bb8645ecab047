/*
 * Supplies a new PhoneBookSearchView$$State as the view state for the search presenter.
 */
package com.mirarel.featuresold.phonebook.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PhoneBookSearchPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhoneBookSearchView$$State`()
    }
}
