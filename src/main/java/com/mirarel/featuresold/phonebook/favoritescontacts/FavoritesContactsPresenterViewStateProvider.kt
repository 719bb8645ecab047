/*
 * Gives the presenter a new FavoritesContactsView$$State each time, and that object records the
 * commands sent to the view.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FavoritesContactsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavoritesContactsView$$State`()
    }
}
