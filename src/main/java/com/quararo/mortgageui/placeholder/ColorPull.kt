/*
 * Maps a name's first letter to a placeholder colour: findByLetter returns the first entry, in
 * declaration order, whose letter set contains the given string, ignoring case, and falls back to
 * RASPBERRY.
 */
package com.quararo.mortgageui.placeholder

import com.core.stuffs.resources.ColorDesc

enum class ColorPull(
    val charPull: String,
    val colorDesc: ColorDesc
) {

    LIGHT_BLUE("абв", ColorDesc.placeholderLightBlue1),
    GREEN("где", ColorDesc.placeholderGreen1),
    BLUE("жзи", ColorDesc.placeholderBlue1),
    YELLOW("клм", ColorDesc.placeholderYellow1),
    RED("ноп", ColorDesc.placeholderRed1),
    INDIGO("рст", ColorDesc.placeholderIndigo1),
    LILAC("уфхц", ColorDesc.placeholderLilac1),
    RASPBERRY("", ColorDesc.placeholderRaspberry1);

    /**
     * An empty firstChar never matches any entry, so it always ends in the RASPBERRY fallback.
     */
    fun isIncludeStringPull(firstChar: String): Boolean =
        firstChar.isNotEmpty() && charPull.contains(firstChar, true)

    companion object {

        fun findByLetter(firstChar: String) =
            values().firstOrNull { it.isIncludeStringPull(firstChar) } ?: RASPBERRY
    }
}
