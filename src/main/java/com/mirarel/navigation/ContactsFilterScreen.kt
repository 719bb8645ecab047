/*
 * Singleton navigation screen that opens the contacts filter, built from the features or the
 * featuresold phonebook package.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.phonebook.contactsfilter.ContactsFilterFragment

object ContactsFilterScreen: FragmentScreen() {

    /**
     * The check is read on each call. Both fragments are created without parameters.
     */
    override fun create(): Fragment =
        if (NavigationType.isSpaceCity())
            ContactsFilterFragment.newInstance()
        else
            com.mirarel.featuresold.phonebook.contactsfilter.ContactsFilterFragment.newInstance()
}
