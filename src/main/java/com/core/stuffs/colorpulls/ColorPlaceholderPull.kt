/*
 * Defines a fixed set of placeholder colors, each tagged with a number, and maps an arbitrary Long
 * to one of them. generateColorNumber reduces a Long to a value below the entry count.
 * findByLetter returns the entry with that number, or PLACEHOLDER_BLUE_2 when none matches.
 * Chaining the two picks a color for any Long.
 */
package com.core.stuffs.colorpulls

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ColorDesc.Companion.placeholderBlue1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderBlue2
import com.core.stuffs.resources.ColorDesc.Companion.placeholderGreen1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderGreen2
import com.core.stuffs.resources.ColorDesc.Companion.placeholderGreen3
import com.core.stuffs.resources.ColorDesc.Companion.placeholderIndigo1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderIndigo2
import com.core.stuffs.resources.ColorDesc.Companion.placeholderLightBlue1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderLightBlue2
import com.core.stuffs.resources.ColorDesc.Companion.placeholderLilac1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderLilac2
import com.core.stuffs.resources.ColorDesc.Companion.placeholderRaspberry1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderRaspberry2
import com.core.stuffs.resources.ColorDesc.Companion.placeholderRed1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderRed2
import com.core.stuffs.resources.ColorDesc.Companion.placeholderYellow1
import com.core.stuffs.resources.ColorDesc.Companion.placeholderYellow2
import kotlin.math.abs

enum class ColorPlaceholderPull(val numberColor: Int, val colorDesc: ColorDesc) {
    PLACEHOLDER_RED_1(0, placeholderRed1),
    PLACEHOLDER_RED_2(1, placeholderRed2),
    PLACEHOLDER_RASPBERRY_1(2, placeholderRaspberry1),
    PLACEHOLDER_RASPBERRY_2(3, placeholderRaspberry2),
    PLACEHOLDER_INDIGO_1(4, placeholderIndigo1),
    PLACEHOLDER_INDIGO_2(5, placeholderIndigo2),
    PLACEHOLDER_LILAC_1(6, placeholderLilac1),
    PLACEHOLDER_LILAC_2(7, placeholderLilac2),
    PLACEHOLDER_BLUE_1(8, placeholderBlue1),
    PLACEHOLDER_BLUE_2(9, placeholderBlue2),
    PLACEHOLDER_LIGHT_BLUE_1(10, placeholderLightBlue1),
    PLACEHOLDER_LIGHT_BLUE_2(11, placeholderLightBlue2),
    /**
     * Numbers jump from 11 to 13, so findByLetter(12) returns the PLACEHOLDER_BLUE_2 fallback.
     */
    PLACEHOLDER_GREEN_1(13, placeholderGreen1),
    PLACEHOLDER_GREEN_2(14, placeholderGreen2),
    PLACEHOLDER_GREEN_3(15, placeholderGreen3),
    PLACEHOLDER_YELLOW_1(16, placeholderYellow1),
    PLACEHOLDER_YELLOW_2(17, placeholderYellow2);

    /**
     * Matches only on exact equality with this entry's number.
     */
    fun isIncludeNumberPull(number: Int): Boolean {
        return numberColor == number
    }

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose number equals the
         * argument. Any number outside the declared ones, such as negatives, gets the fallback.
         */
        fun findByLetter(number: Int): ColorPlaceholderPull {
            values().forEach {
                if (it.isIncludeNumberPull(number)) {
                    return it
                }
            }
            return PLACEHOLDER_BLUE_2
        }

        fun generateColorNumber(inputValue: Long): Int {
            // The sign is dropped so that the remainder is not negative; for example, -35 becomes
            // 35.
            val filtredInputValue = abs(inputValue)
            // With 17 entries the result lies in 0 to 16, so 35 gives 1. The narrowing to Int
            // cannot lose digits.
            return (filtredInputValue % values().size).toInt()
        }
    }
}
