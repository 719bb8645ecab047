/*
 * Wraps libphonenumber to normalize and format phone numbers, with Russia as the default region.
 * Input is first stripped to digits. A leading 8 then becomes +7 and a leading 0 becomes +375
 * before formatting or parsing. Country calling codes and ISO region codes are converted through
 * the same utility.
 */
package com.core.stuffs.format

import android.content.Context
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.string.empty
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.Phonenumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberFormatter(private val phoneNumberUtil: PhoneNumberUtil) {
    constructor(context: Context) : this(PhoneNumberUtil.createInstance(context))

  fun isValidPhoneNumber(phoneNumber: String) = phoneNumberUtil.isPossibleNumber(phoneNumber, "RU")

    /**
     * Example for region RU: "8 (912) 345" becomes "8912345", then "+8912345", then "+7912345",
     * and is fed to the formatter one character at a time. Only the formatter's last output is
     * kept, and hyphens become spaces. Empty input gives an empty string. Region VN skips the
     * prefix rewrites.
     */
    fun toAsYouTypeFormat(phoneNumber: String, region: String = "RU"): String {
        var number = clearFormat(phoneNumber)
        if (number.isNotEmpty()) {
            number = "+$number"
        }
        if (region != "VN") {
            number = number.replace(Regex("^(\\+?8)"), "+7")
            number = number.replace(Regex("^(\\+?0)"), "+375")
        }
        val formatter: AsYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(region)
        var result = String.empty()
        for (char in number) {
            result = formatter.inputDigit(char)
        }
        return result.replace("-", " ")
    }

    fun getCountryCode(phone: String, defaultRegion: String): String {
        // Non-digits, including any +, are stripped before a single + is added. parse throws
        // NumberParseException on input it cannot read.
        return parse("+${clearFormat(phone)}", defaultRegion).countryCode.toString()
    }

    fun getCountryCodeByIsoCode(isoCode: String?): String {
        val countryCodeByRegion = phoneNumberUtil.getCountryCodeForRegion(isoCode ?: "RU")
        // Falls back to "7" when the region is unknown and the lookup gives 0.
        return if (countryCodeByRegion.isNotNullOrZero()) countryCodeByRegion.toString() else "7"
    }

    fun getCountryIsoCodeByCountryCode(countryCode: String): String {
        // Throws NumberFormatException if no digits remain.
        return phoneNumberUtil.getRegionCodeForCountryCode(clearFormat(countryCode).toInt())
    }

    fun getCountryIsoCode(phone: String, defaultRegion: String = "RU"): String {
        return getCountryIsoCodeByCountryCode(getCountryCode(phone, defaultRegion))
    }

    fun clear(phoneNumber: String): String = clearFormat(phoneNumber)

    private fun parse(phoneNumber: String, region: String): Phonenumber.PhoneNumber {
        var number = phoneNumber.replace(Regex("^(\\+{2,})"), "+")
        number = number.replace(Regex("^(\\+?8)"), "+7")
        number = number.replace(Regex("^(\\+?0)"), "+375")
        return phoneNumberUtil.parse(number, region)
    }

    companion object {
        val PHONE_LENGTH_RANGE = 11..16
    }

    private fun clearFormat(s: String): String = s.replace(Regex("\\D"), "")
}
