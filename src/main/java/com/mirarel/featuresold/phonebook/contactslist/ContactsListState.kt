/*
 * Full-screen states of the contacts list, where Content mixes letter-header strings with preview
 * items.
 */
package com.mirarel.featuresold.phonebook.contactslist

sealed class ContactsListState {
    object Loading : ContactsListState()
    data class Error(val error: Throwable) : ContactsListState()
    object EmptyData : ContactsListState()
    data class Content(val contactsList: List<Any>) : ContactsListState()
}
