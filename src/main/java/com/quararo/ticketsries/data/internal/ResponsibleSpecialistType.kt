/*
 * Gives each responsible specialist kind the Mnemonic key and string resource, with one entry each
 * for broker, lawyer and auditor.
 */
package com.quararo.ticketsries.data.internal

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

enum class ResponsibleSpecialistType(
    override val key: String,
    @StringRes override val stringRes: Int
) : Mnemonic {
    BROKER("broker", R.string.shared_broker_notification_send_success),
    LAWYER("lawyer", R.string.shared_lawyer_notification_send_success),
    AUDITOR("auditor", R.string.shared_auditor_notification_send_success);

    /**
     * The empty companion object lets other code declare extension functions on the enum type
     * itself.
     */
    companion object
}
