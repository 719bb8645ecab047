/*
 * Lists the possible statuses of an agent as Mnemonic constants, each pairing a string key with a
 * string resource to display, and resolves a possibly null key to a status.
 */
package com.core.models.mnemonics.specialist

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class AgentStatus(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {

    WITHOUT_STATUS(
        key = "without_status",
        stringRes = R.string.call_status_none
    ),
    SUSPECT(
        key = "suspect",
        stringRes = R.string.agent_status_suspect
    ),
    VIOLATOR(
        key = "violator",
        stringRes = R.string.agent_status_violator
    );

    companion object {
        operator fun get(key: String?): AgentStatus {
            // A null key skips the lookup and gives WITHOUT_STATUS; a non-null key goes to
            // Mnemonic.get, and WITHOUT_STATUS is also returned if that lookup yields null.
            return key?.let { Mnemonic.get(it, values()) } ?: WITHOUT_STATUS
        }
    }

}
