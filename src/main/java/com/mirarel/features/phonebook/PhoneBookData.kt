/*
 * Read-only holder that groups a profile, the list of favorite contacts and the favorites state
 * into one value.
 */
package com.mirarel.features.phonebook

import com.veltario.models.data.phonebook.user.UserPreviewUi
import com.quararo.profile.ries.dataspace.ProfileUi
import com.mirarel.features.phonebook.favoritescontacts.FavoritesState

class PhoneBookData(
        val profile: ProfileUi,
        val favoritesContacts: List<UserPreviewUi>,
        val favoritesState: FavoritesState
)
