/*
 * Declares the string resource ids for credit statuses, tenant actions, estate status and ticket
 * names, which ClientCommonStrings and RiesCommonStrings implement.
 */
package com.veltario.strings_storage

interface CommonStringsList {
    val creditStatusApproved: Int

    val creditStatusNoApproved: Int

    val creditStatusRework: Int

    val creditStatusNotSend: Int

    val tenantActionSale: Int

    val tenantActionRent: Int

    val estateStatusRent: Int

    val ticketNameSellFlat: Int

    val ticketNameBuyFlat: Int

    val ticketNameLeaseFlat: Int

    val ticketNameRentFlat: Int

}
