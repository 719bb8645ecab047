/*
 * Lists the legal forms a ticket's client can have as Mnemonic constants, with short keys as the
 * lookup values and two string resources per constant.
 */
package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class ClientType(
    override val key: String,
    override val stringRes: Int,
    val ticketTabStringRes: Int
) : Mnemonic {
    INDIVIDUAL_ENTITY(
        key = "phys", stringRes = R.string.shared_individual_short,
        ticketTabStringRes = R.string.shared_passport_data
    ),
    LEGAL_ENTITY(
        key = "jur", stringRes = R.string.shared_legal_person_short,
        ticketTabStringRes = R.string.shared_company_details
    ),
    INDIVIDUAL_ENTREPRENEUR(
        key = "pes", stringRes = R.string.shared_sp,
        ticketTabStringRes = R.string.shared_certificate_sp
    );

    companion object {
        /**
         * Hands the key and every constant to Mnemonic.get; the key must be one of the short codes
         * "phys", "jur" or "pes", not the constant name.
         */
        operator fun get(key: String): ClientType = Mnemonic.get(key, values())
    }
}
