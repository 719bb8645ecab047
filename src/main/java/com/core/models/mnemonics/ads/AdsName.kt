/*
 * Lists the ad platforms an ad can belong to, each with a text key, a display string and a
 * separate callback name, resolved from keys by the companion.
 */
package com.core.models.mnemonics.ads

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.string.empty

enum class AdsName(
    override val key: String,
    @StringRes override val stringRes: Int,
    val uplexrCallback: String
) : Mnemonic {
    /**
     * The fallback for unknown keys; it uses String.empty() as its callback name.
     */
    UNDEFINED("undefined", R.string.shared_no, String.empty()),
    AVITO("avito", R.string.shared_avito, "avito"),
    CIAN("cian", R.string.shared_cian, "cian"),
    /**
     * Callback names can differ from keys: DOMCLICK uses "dc" and YULA uses "youla".
     */
    DOMCLICK("domclick", R.string.shared_domclick, "dc"),
    N1("n1", R.string.shared_n1, "n1"),
    YULA("yula", R.string.shared_yula, "youla");

    companion object {
        /**
         * Matches keys only, never callback names, so get("dc") returns UNDEFINED, the first
         * entry.
         */
        operator fun get(key: String) = values().find { it.key == key } ?: values().first()
    }
}
