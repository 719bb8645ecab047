/*
 * Enumerates the time-to-metro choices, each pairing a key with a display string. NOT_CHOSEN uses
 * the key "not chosen" and the shared not-selected label instead of a minute count.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * Вложенность «до станции» от минимальной (5 минут) к максимальной (30 минут)
 */
enum class MetroTimeType(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    NOT_CHOSEN("not chosen", R.string.shared_is_not_selected),
    /**
     * Keys are minute counts written as text, so FIVE carries "5" and THIRTY carries "30".
     */
    FIVE("5", R.string.time_to_metro_5_minutes),
    TEN("10", R.string.time_to_metro_10_minutes),
    FIFTEEN("15", R.string.time_to_metro_15_minutes),
    TWENTY("20", R.string.time_to_metro_20_minutes),
    TWENTY_FIVE("25", R.string.time_to_metro_25_minutes),
    THIRTY("30", R.string.time_to_metro_30_minutes);

    companion object
}
