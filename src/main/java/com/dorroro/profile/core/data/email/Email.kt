package com.dorroro.profile.core.data.email

import android.util.Patterns

/**
 * An e-mail address as the user typed it.
 */
data class Email(val value: String?) {

    /**
     * A null or blank value is not valid.
     */
    fun isValid(): Boolean =
        !value.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
