/*
 * Navigation screen for the filtered contacts list.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.phonebook.filtercontactslist.FilterContactsListFragment

/**
 * Because this is a data class, two screens are equal when isOpenedFromFilter matches. The flag
 * defaults to false when the list is not reached from the filter.
 */
data class ContactsListScreen(private val isOpenedFromFilter: Boolean = false) :
    FragmentScreen() {

    /**
     * Both FilterContactsListFragment variants get the same flag.
     */
    override fun create(): Fragment =
        if (NavigationType.isSpaceCity())
            FilterContactsListFragment.newInstance(isOpenedFromFilter)
        else
            com.mirarel.featuresold.phonebook.filtercontactslist.FilterContactsListFragment.newInstance(isOpenedFromFilter)
}
