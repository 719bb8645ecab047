/*
 * Enumerates remuneration contract types keyed by numeric strings, with a lookup that never fails.
 */
package com.core.models.mnemonics.remuneration

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class ContractType(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    TRUST_MANAGEMENT("2", R.string.remuneration_trust_management),
    COMPENSATORY_CONTRACT("1", R.string.remuneration_compensatory_contract);

    companion object {
        /**
         * Returns the entry whose key matches. Otherwise it returns TRUST_MANAGEMENT, the first
         * declared; for example, get("7") yields TRUST_MANAGEMENT.
         */
        operator fun get(key: String) = values().firstOrNull { it.key == key } ?: values().first()
    }

}
