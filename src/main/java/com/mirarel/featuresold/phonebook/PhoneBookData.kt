/*
 * Bundles a profile, favourite contacts as PeopleCellElement cells and their FavoritesState into
 * one holder with read-only properties.
 */
package com.mirarel.featuresold.phonebook

import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.quararo.profile.ries.data.ProfileUi
import com.mirarel.featuresold.phonebook.favoritescontacts.FavoritesState

class PhoneBookData(
    val profile: ProfileUi,
    val favoritesContacts: List<PeopleCellElement>,
    val favoritesState: FavoritesState,

)
