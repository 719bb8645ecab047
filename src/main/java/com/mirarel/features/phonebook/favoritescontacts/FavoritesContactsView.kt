/*
 * View contract: the list is rendered from one state, and the count is shown on its own.
 */
package com.mirarel.features.phonebook.favoritescontacts

import com.arellomobile.mvp.MvpView

interface FavoritesContactsView : MvpView {
    fun render(state: FavoritesContactsState)

    fun showCount(count: Int)
}
