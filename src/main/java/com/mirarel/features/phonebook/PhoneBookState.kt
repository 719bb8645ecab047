/*
 * The screen's three render states: loading, failure with its cause, and loaded content.
 */
package com.mirarel.features.phonebook

sealed class PhoneBookState {
    object Loading : PhoneBookState()
    data class Error(val error: Throwable) : PhoneBookState()
    data class Content(val phoneBookData: PhoneBookData) : PhoneBookState()
}
