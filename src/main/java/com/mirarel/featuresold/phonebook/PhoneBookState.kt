/*
 * The three things the screen can show: loading, loaded data, or an error with its cause.
 */
package com.mirarel.featuresold.phonebook

sealed class PhoneBookState {
	data class Content(val phoneBookData: PhoneBookData) : PhoneBookState()
	object Loading : PhoneBookState()
	data class Error(val error: Throwable) : PhoneBookState()
}
