/*
 * Marks a client's readiness for a deal as a Mnemonic with word keys and display strings.
 */
package com.quararo.ticketsries.editold.mnemonics

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class ReadinessDeal(
    override val key: String,
    @StringRes override val stringRes: Int
) : Mnemonic {
    COLD_CLIENT("cold", R.string.shared_cold_client),
    HOT_CLIENT("hot", R.string.shared_hot_client)
}
