/*
 * Covers three favorites cases: none, some, or many together with their count.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

sealed class FavoritesState {

    object Empty : FavoritesState()
    object Some : FavoritesState()
    class Many(val count: Int) : FavoritesState()
}
