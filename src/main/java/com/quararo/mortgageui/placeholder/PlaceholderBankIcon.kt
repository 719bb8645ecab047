/*
 * Picks a bank's placeholder icon colour by passing the lowercased first character of its name to
 * ColorPull.findByLetter.
 */
package com.quararo.mortgageui.placeholder

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty

class PlaceholderBankIcon {

    companion object {

        fun getColorByBankName(bankName: String): ColorDesc {
            val firstChar = if (bankName.isNotEmpty()) bankName.first().lowercaseChar().toString() else String.empty()
            return ColorPull.findByLetter(firstChar).colorDesc
        }

    }
}
