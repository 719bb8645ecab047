/*
 * Holds the four screen states the presenter emits. Content carries the ready cells and Error
 * carries the failure cause.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement

sealed class FavoritesContactsState {

    object Loading : FavoritesContactsState()
    object Empty : FavoritesContactsState()
    class Content(val specialists: List<PeopleCellElement>) : FavoritesContactsState()
    class Error(val error: Throwable) : FavoritesContactsState()
}
