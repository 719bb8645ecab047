/*
 * Sealed set of whole-screen states the presenter renders: content rows, an empty result, loading,
 * or a load error.
 */
package com.mirarel.features.phonebook.contactslist

sealed class ContactsListState {

    data class Content(val contactsList: List<Any>) : ContactsListState()

    object EmptyData : ContactsListState()

    object Loading : ContactsListState()

    data class Error(val error: Throwable) : ContactsListState()
}
