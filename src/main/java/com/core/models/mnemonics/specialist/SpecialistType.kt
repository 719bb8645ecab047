/*
 * Lists the kinds of specialist as Mnemonic constants, each with a string key and a display string
 * resource.
 */
package com.core.models.mnemonics.specialist

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * Unlike the other enums here, it has no companion get, so resolving a key needs Mnemonic.get
 * called directly.
 */
enum class SpecialistType(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    VELTARIO(key = "veltario", stringRes = R.string.company_name_text),
    OTHER_AGENCIES(key = "other_agencies", stringRes = R.string.shared_other_agencies),
    OTHER_REALTORS(key = "other_realtors", stringRes = R.string.specialists_type_other_realtors),
}
