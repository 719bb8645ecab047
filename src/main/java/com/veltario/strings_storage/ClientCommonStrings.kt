/*
 * Supplies the default string resource ids behind CommonStringsList, which CommonStringsInstance
 * returns when the package name lacks "ries". Each property is a fixed id from com.core.stuffs.R,
 * and only creditStatusRework has the same id as in RiesCommonStrings.
 */
package com.veltario.strings_storage

import com.core.stuffs.R

object ClientCommonStrings : CommonStringsList {
    override val creditStatusApproved: Int = R.string.shared_approved

    override val creditStatusNoApproved: Int = R.string.shared_refused

    override val creditStatusRework: Int = R.string.shared_need_rework

    override val creditStatusNotSend: Int = R.string.shared_not_send

    override val tenantActionSale: Int = R.string.shared_buy

    override val tenantActionRent: Int = R.string.shared_rent

    override val estateStatusRent: Int = R.string.shared_rented

    override val ticketNameSellFlat: Int = R.string.shared_secondary_sell

    override val ticketNameBuyFlat: Int = R.string.shared_buy_flat

    override val ticketNameLeaseFlat: Int = R.string.ticket_action_lease_flat

    override val ticketNameRentFlat: Int = R.string.shared_secondary_rent


}
