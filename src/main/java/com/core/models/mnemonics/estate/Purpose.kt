/*
 * Enumerates permitted-use categories, pairing each key with a label and resolving keys back to
 * entries through get. Some entries share a label: SIO and GARDENING both use purpose_sio, so two
 * distinct keys show the same text.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Purpose(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    /**
     * IZS is declared first, so get returns it for any key that is not listed. Reordering the
     * entries changes that fallback.
     */
    IZS("izs", R.string.purpose_izs),
    LPH("lph", R.string.purpose_lph),
    SIO("sio", R.string.purpose_sio),
    GARDENING("res_houses_on_garden_country_plots", R.string.purpose_sio),
    AGR("agr", R.string.purpose_agr),
    DIS("dis", R.string.purpose_dis),
    OTHER("other", R.string.shared_another),
    ALL("all", R.string.purpose_all),
    NOLIFE("noLife", R.string.purpose_noLife),
    APARTMENT_HOUSE("apartment_house", R.string.purpose_apartment_house),
    FARM("farm", R.string.purpose_farm),
    KPSA("kpsa", R.string.purpose_kpsa),
    KPSS("kpss", R.string.purpose_kpss),
    KPSK("kpsk", R.string.purpose_kpsk),
    PEBO("pebo", R.string.purpose_pebo),
    MNOG("mnog", R.string.purpose_mnog),
    ZHSOC("zhsoc", R.string.purpose_zhsoc),
    TYPICAL("typical", R.string.purpose_typical),
    SMALL_BUILDING("small_building", R.string.purpose_small_building);

    companion object {
        /**
         * Comparison is exact and case-sensitive, so "nolife" does not match NOLIFE, whose key is
         * "noLife", and resolves to IZS.
         */
        operator fun get(key: String): Purpose = values().firstOrNull { it.key == key } ?: values().first()
    }
}
