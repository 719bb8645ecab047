/*
 * Collects the screen keys of rent/lease remuneration fields that are missing or invalid, in check
 * order. The rent checks depend on whether another agency is involved. The lease checks cover the
 * contract type and both realtor percents. Both kinds check the commission and the percent sum.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNullOrEmptyOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.isPercentagesSumIncorrect
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey

fun RentLeaseFields.getFieldsWithError(isRent: Boolean): List<ScreenElementKey> {
    val res = mutableListOf<ScreenElementKey>()
    if (isRent) {
        if (agency?.withAnotherAn == true) {
            with(agency) {
                // The agency is flagged only when both the name and the id are missing, so either
                // one alone is enough.
                if (nameAgency.isNullOrEmpty() && idAgency.isNullOrZero()) res.add(RemunerationKey.Agency)
                if (isAddressEmpty()) res.add(RemunerationKey.ObjectAddress)
            }
        } else {
            if (objectId.isNullOrEmpty()) res.add(RemunerationKey.ObjectCode)
            if (rentingPeriod == null) res.add(RemunerationKey.RentingPeriod())
            // Because && binds tighter than ||, Rental is flagged when an object id exists but its
            // rental is empty, or when neither an object id nor a manual rental is given.
            if (objectId.isNotNullOrEmpty() && objectRental.isNullOrEmpty() || (rental.isNullOrEmpty() && objectId.isNullOrEmpty())) res.add(
                RemunerationKey.Rental()
            )
            if (commissionPercent.isNullOrEmptyOrZero()) res.add(RemunerationKey.CommissionPercent())
        }
    } else {
        if (contractType == null) res.add(RemunerationKey.ContractType)
        if (tenantRealtorPercent.isNullOrEmpty()) res.add(RemunerationKey.TenantRealtorPercent())
        if (landlordRealtorPercent.isNullOrEmpty()) res.add(RemunerationKey.LandlordRealtorPercent())
    }
    if (commission.isNullOrEmptyOrZero()) res.add(RemunerationKey.Commission)
    // For a lease, the percent keys added above may also appear here with the !isRent argument, so
    // the list can hold both forms.
    if (isPercentagesSumIncorrect()) {
        res.add(RemunerationKey.TenantRealtorPercent(!isRent))
        res.add(RemunerationKey.LandlordRealtorPercent(!isRent))
    }
    return res
}
