/*
 * Gives Moxy a new FavoritesContactsViewState on each call; that object buffers view commands
 * between the presenter and its views.
 */
package com.mirarel.features.phonebook.favoritescontacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FavoritesContactsPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return FavoritesContactsViewState()
    }
}
