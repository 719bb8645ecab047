/*
 * Sorts the favorites count into three cases: none, some, or many, where the many case carries the
 * exact number.
 */
package com.mirarel.features.phonebook.favoritescontacts

sealed class FavoritesState {
    object Empty : FavoritesState()

    object Some : FavoritesState()

    class Many(val count: Int) : FavoritesState()
}
