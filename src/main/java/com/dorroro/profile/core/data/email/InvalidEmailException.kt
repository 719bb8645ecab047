/*
 * Unchecked exception that always carries a non-null message string.
 */
package com.dorroro.profile.core.data.email

class InvalidEmailException(override val message: String) : RuntimeException(message)
