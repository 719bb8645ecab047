/*
 * Opens the favourite contacts list as a full fragment, choosing the implementation by navigation
 * type.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.phonebook.favoritescontacts.FavoritesContactsFragment
import com.mirarel.featuresold.phonebook.favoritescontacts.FavoritesContactsFragment as OldFavoritesContactsFragment

/**
 * Declared as an object because it carries no arguments; the single instance still builds a new
 * fragment on every create() call.
 */
object FavoritesContactsScreen : FragmentScreen() {
    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            FavoritesContactsFragment.newInstance()
        } else {
            OldFavoritesContactsFragment.newInstance()
        }
    }
}
