package com.mirarel.featuresold.phonebook.search

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.mirarel.featuresold.phonebook.search.delegates.ContactDelegate
import com.mirarel.featuresold.phonebook.search.delegates.HeaderDelegate
import com.mirarel.featuresold.phonebook.search.delegates.OtherContactsDelegate

/**
 * Contacts list of the phone book: letter headers (String), specialists and other realtors'
 * agents and agencies. Contact clicks go to the given listener.
 */
class SearchAdapter(specialistClickCommand: Listener?) : PaginationAdapter(
    HeaderDelegate(),
    ContactDelegate(specialistClickCommand),
    OtherContactsDelegate(specialistClickCommand)
) {

    interface Listener {
        fun onSpecialistContactClick(id: Long)
        fun onAgentContactClick(id: Long)
        fun onAgencyContactClick(id: Long)
    }
}
