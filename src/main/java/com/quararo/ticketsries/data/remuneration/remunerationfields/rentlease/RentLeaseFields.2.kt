package com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease

import com.core.models.mnemonics.remuneration.ContractType
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.trimSpaces
import com.veltario.models.data.remuneration.LeaseFieldsEntity

/**
 * Percents are read with toIntOrNull, so "12.5" or blank text goes through orZero. The limit is
 * strict: 60 + 40 passes, 60 + 41 fails.
 */
fun RentLeaseFields.isPercentagesSumIncorrect(): Boolean =
    tenantRealtorPercent?.toIntOrNull().orZero() + landlordRealtorPercent?.toIntOrNull().orZero() > 100

/**
 * A null withAnotherAn counts the same as false here; true never counts as empty.
 */
fun RentLeaseFields.isFieldsEmpty(): Boolean =
    agency?.withAnotherAn != true && isRequiredFieldsCompanyEmpty() && isOptionalFieldsCompanyEmpty()

/**
 * Commission is rental × percent / 100, e.g. 30000 at "5" gives 1500. The result is null when
 * there is no rental or the percent doesn't parse.
 */
fun RentLeaseFields.calculateCommission(inputPercent: String): String? =
    getNecessaryRental()
        ?.let { rental ->
            inputPercent
                .toFloatOrNull()
                ?.let { percent ->
                    (rental * percent / 100f)
                        .getFormatAsIntOrFloat()
                }
        }

/**
 * Percent is commission × 100 / rental, e.g. 1500 of 30000 gives 5. Results below 0.1, including
 * negatives, give null.
 */
fun RentLeaseFields.calculatePercent(inputCommission: String): String? =
    getNecessaryRental()
        ?.let { rental ->
            inputCommission
                .trimSpaces()
                .toFloatOrNull()
                ?.let { commission -> (commission * 100F / rental).takeIf { it >= 0.1f } }
                ?.getFormatAsIntOrFloat()
        }

fun LeaseFieldsEntity.toDomain() = RentLeaseFields(
    type = contractType?.let { ContractType[it] },
    commission = commission,
    tenantRealtorPercent = tenantRealtorPercent,
    landlordRealtorPercent = landlordRealtorPercent,
    specialConditions = specialConditions,
    cleaning = cleaning,
    cleaningSum = cleaningSum,
    insurance = insurance,
    insuranceSum = insuranceSum
)

// The selected object's rental is used only when the agency works without another agency
private fun RentLeaseFields.getNecessaryRental(): Float? =
    (objectRental
        ?.takeIf { objectRental.isNotNullOrEmpty() && agency?.withAnotherAn == false }
        ?: rental)
        ?.trimSpaces()
        ?.toFloatOrNull()

private fun RentLeaseFields.isOptionalFieldsCompanyEmpty(): Boolean =
    tenantRealtorPercent.isNullOrEmpty()
            && landlordRealtorPercent.isNullOrEmpty()
            && specialConditions.isNullOrEmpty()
            && rentingEndDate.isNullOrEmpty()
            && withSalesDepartment != true

private fun RentLeaseFields.isRequiredFieldsCompanyEmpty(): Boolean =
    objectId.isNullOrEmpty()
            && rentingPeriod == null
            && rental.isNullOrEmpty()
            && commission.isNullOrEmpty()
            && commissionPercent.isNullOrEmpty()
