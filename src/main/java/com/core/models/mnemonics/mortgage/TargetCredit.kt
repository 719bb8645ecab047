/*
 * Enumerates two credit targets. Each has a camelCase string key and a label resource, and
 * implements Mnemonic.
 */
package com.core.models.mnemonics.mortgage

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class TargetCredit(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {

    TARGETBUYOBJECT("targetBuyObject", R.string.consumer_target_buy_object),
    OTHERTARGET("otherTarget", R.string.consumer_other_target)
}
