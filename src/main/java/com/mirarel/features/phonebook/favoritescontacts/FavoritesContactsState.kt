/*
 * The four list states the presenter renders: loading, failure with its error, an empty result,
 * and loaded contact previews.
 */
package com.mirarel.features.phonebook.favoritescontacts

import com.veltario.models.data.phonebook.user.UserPreviewUi

sealed class FavoritesContactsState {
    object Loading : FavoritesContactsState()

    class Error(val error: Throwable) : FavoritesContactsState()

    object Empty : FavoritesContactsState()

    class Content(val specialists: List<UserPreviewUi>) : FavoritesContactsState()
}
