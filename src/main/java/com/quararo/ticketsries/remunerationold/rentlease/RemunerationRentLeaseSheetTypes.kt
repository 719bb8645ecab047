/*
 * A closed set of sheet types, each a singleton that passes its title string resource to
 * BaseProperty, so a when expression over them can be exhaustive.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.core.models.mnemonics.estate.BaseProperty
import com.quararo.ticketsries.R

sealed class RemunerationRentLeaseSheetTypes(resourceId: Int) : BaseProperty(resourceId) {
    object ContractType : RemunerationRentLeaseSheetTypes(R.string.remuneration_contract_type)
    object RentingPeriod : RemunerationRentLeaseSheetTypes(R.string.shared_renting_period)
}
