/*
 * Lists the four support phone lines. Each entry pairs a numeric id with string resources for its
 * number and operator name.
 */
package com.veltario.uikit.support

import androidx.annotation.StringRes
import com.veltario.uikit.R

enum class SupportPhone(
    val id: Int,
    @StringRes val number: Int,
    @StringRes val operator: Int,
) {
    Beeline(0, R.string.auth_beeline_phone, R.string.auth_beeline),
    Tele(1, R.string.auth_tele_phone, R.string.auth_tele),
    Megafon(2, R.string.auth_megafone_phone, R.string.auth_megafone),
    Mts(3, R.string.auth_mts_phone, R.string.auth_mts),
    ;

    companion object {
        /**
         * Returns null when no entry has the given id.
         */
        fun getById(index: Int) = values().find { it.id == index }
    }
}
