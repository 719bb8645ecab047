/*
 * Builds a MortgageRemuneration from the list of mortgage response entries. Each entry's id is
 * matched against the MortgageResponseId keys, and the matching field is set through copy. Entries
 * with any other id are skipped. A null or empty list gives the default remuneration.
 */
package com.quararo.ticketsries.data.remuneration.mortgage

import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.string.fromAPItoBoolean
import com.quararo.ticketsries.data.remuneration.mortgage.enum_.MortgageResponseId
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.enum_.MortgageRemunerationEnum

/**
 * If two entries share an id, the later one wins, because each copy overwrites the field set
 * before.
 */
fun List<MortgageResponse>?.toDomain(): MortgageRemuneration {
    var remuneration = MortgageRemuneration()
    this?.forEach {
        when (it.id) {
            MortgageResponseId.PAY_TYPE.id -> {
                // A blank value means no pay type
                remuneration = remuneration.copy(
                    payType = it.value?.takeIf { value -> value.isNotBlank() }
                        ?.let { value -> MortgageRemunerationEnum.get(value) }
                )
            }
            // A missing value counts as false.
            MortgageResponseId.MORTGAGE_WITH_US.id -> {
                remuneration = remuneration.copy(
                    mortgageWithUs = it.value?.fromAPItoBoolean() ?: false
                )
            }
            MortgageResponseId.OWN_SUM.id -> {
                remuneration = remuneration.copy(
                    ownSum = it.value
                )
            }
            MortgageResponseId.CREDIT_SUM.id -> {
                remuneration = remuneration.copy(
                    creditSum = it.value
                )
            }
            // The raw value, which may be null, is read with the yyyy-MM-dd pattern, and the
            // result is stored as given.
            MortgageResponseId.CREDIT_DATE.id -> {
                remuneration = remuneration.copy(
                    creditDate = it.value.convertBySDFOrNull("yyyy-MM-dd")
                )
            }
            // The bank id comes from the related value's id as a Long, so a non-numeric id such as
            // "abc" gives null. The name comes from that related value.
            MortgageResponseId.BANK_ID.id -> {
                remuneration = remuneration.copy(
                    idBank = it.relationShipValue?.id?.toLongOrNull(),
                    nameBank = it.relationShipValue?.value
                )
            }
        }
    }

    // Fields whose entry never appeared keep their defaults.
    return remuneration
}
