/*
 * Supplies the other set of resource ids, which CommonStringsInstance.get returns once init finds
 * "ries" in the package name. Every id differs from ClientCommonStrings except creditStatusRework,
 * so callers reading through CommonStringsList get the wording of whichever set init chose.
 */
package com.veltario.strings_storage

import com.core.stuffs.R

object RiesCommonStrings : CommonStringsList {
    override val creditStatusApproved: Int = R.string.shared_approved_female

    override val creditStatusNoApproved: Int = R.string.shared_not_approved

    override val creditStatusRework: Int = R.string.shared_need_rework

    override val creditStatusNotSend: Int = R.string.shared_not_send_female

    override val tenantActionSale: Int = R.string.filter_sale

    override val tenantActionRent: Int = R.string.shared_rent_apartment

    override val estateStatusRent: Int = R.string.shared_rented_with_us

    override val ticketNameSellFlat: Int = R.string.shared_secondary_sale

    override val ticketNameBuyFlat: Int = R.string.shared_secondary_purchase

    override val ticketNameLeaseFlat: Int = R.string.shared_lease_secondary

    override val ticketNameRentFlat: Int = R.string.shared_rent_secondary
}
