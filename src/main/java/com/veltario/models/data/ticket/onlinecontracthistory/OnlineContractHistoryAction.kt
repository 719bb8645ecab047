/*
 * History actions, each pairing a server id with a display string resource. get maps an id back to
 * its action.
 */
package com.veltario.models.data.ticket.onlinecontracthistory

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class OnlineContractHistoryAction(
    override val id: Long,
    @StringRes
    override val res: Int
) : SpaceMnemonic {

    /**
     * The ids are not contiguous: 3 and 4 have no entry, so get(3) and get(4) both return
     * INITIATED, as any unknown id does.
     */
    INITIATED(1,R.string.tickets_online_contract_sent),
    OPENED(2,R.string.online_contract_contract_is_opened),
    CODE_SENT(5,R.string.online_contract_code_sent),
    CODE_ENTERED(6,R.string.online_contract_code_entered),
    SIGNED(7,R.string.ticket_contract_is_signed);

    companion object {
        // Falls back to the first action when the id is unknown
        fun get(id: Long): OnlineContractHistoryAction =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
