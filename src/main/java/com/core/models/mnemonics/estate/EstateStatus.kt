/*
 * Estate statuses, each with a key and a label resource. The companion resolves keys and picks the
 * statuses counted as in work for a tenant action, and getStatusResForShows in EstateStatusKt
 * swaps some labels.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic
import com.veltario.strings_storage.CommonStringsInstance

enum class EstateStatus(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {

    NO_STATUS("no_status", R.string.call_status_none),
    IN_WORK("in_work", R.string.shared_status_opened),
    PREPARED("prepared", R.string.estate_status_prepared),
    ACTIVE("active", R.string.shared_status_active),
    SUSPENDED("suspended", R.string.call_status_stopped),
    SUSPENDED_ESS("suspended_ess", R.string.estate_status_suspended_ess),
    SUSPENDED_SK("suspended_sk", R.string.estate_status_suspended_sk),

    DELETED("deleted", R.string.estate_status_deleted),
    SOLD("sold", R.string.call_status_sold),
    /**
     * Unlike the others, this label is read from CommonStringsInstance.get() when the enum is
     * first initialised. That instance must therefore be ready before any EstateStatus is used.
     */
    RENT("rent", CommonStringsInstance.get().estateStatusRent),
    RENT_AGENCY("rent_o_agency", R.string.shared_rented_without_us),
    ON_DEPOSIT("deposit", R.string.shared_status_on_deposit),
    NO_ADVERT("no_reklam", R.string.estate_status_no_advert),
    NO_CONTRACT("no_contract", R.string.estate_status_no_contract);

    companion object {
        // Falls back to the first entry when the key is unknown
        operator fun get(key: String): EstateStatus {
            val statuses = values()
            // An unknown key gives NO_STATUS.
            return statuses.firstOrNull { it.key == key } ?: statuses.first()
        }

        /**
         * TenantAction.RENT yields five statuses, including RENT and RENT_AGENCY. Any other action
         * yields ACTIVE, SUSPENDED, ON_DEPOSIT and PREPARED.
         */
        fun getInWorkStatuses(action: TenantAction): List<EstateStatus> =
            if (action == TenantAction.RENT) listOf(RENT, RENT_AGENCY, SUSPENDED, ACTIVE, PREPARED)
            else listOf(ACTIVE, SUSPENDED, ON_DEPOSIT, PREPARED)
    }

}
