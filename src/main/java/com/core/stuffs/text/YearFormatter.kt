/*
 * Turns numbers or free text into year strings of at most four characters.
 */
package com.core.stuffs.text

import com.core.stuffs.string.empty

class YearFormatter {

    companion object {
        private const val MAX_NUMBER_LENGTH = 4
    }

    /**
     * Takes the first four characters of toString, so 12345 gives "1234".
     */
    fun format(number: Number): String =
        number.toString().take(MAX_NUMBER_LENGTH)

    /**
     * Leading zeros are dropped by the Int round trip: "0123" gives "123", and text without digits
     * gives an empty string.
     */
    fun format(str: String): String = str.replace("\\D".toRegex(), "")
        .take(MAX_NUMBER_LENGTH)
        .toIntOrNull()
        ?.toString()
        ?: String.empty()

}
