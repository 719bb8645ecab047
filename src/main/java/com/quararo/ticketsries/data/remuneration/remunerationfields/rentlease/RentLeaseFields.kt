/*
 * Holds the state of a rent/lease remuneration form, compares two states loosely, and maps a state
 * to two request objects and a database entity and back. Equality and hashing use normalized
 * values: whitespace-trimmed commission and rental, and only whether commissionPercent is filled.
 * Both leave out leaseStatus and isAccepted. The rent request sends either the selected object or
 * the other agency's address, chosen by agency.withAnotherAn. Commission and percent are converted
 * into each other against the rental that getNecessaryRental picks.
 */
package com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease

import com.core.models.mnemonics.remuneration.ContractType
import com.core.models.mnemonics.remuneration.RentingPeriod
import com.core.stuffs.boolean_.toOneOrZero
import com.core.stuffs.date.convertBySDFOrNullToString
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.string.trimSpaces
import com.veltario.models.data.remuneration.LeaseFieldsEntity
import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.quararo.ticketsries.data.remuneration.ticketstatus.LeaseTicketStatus
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.orZero

/**
 * Every form input is nullable so that an untouched field stays null, and the text fields keep raw
 * user input, which may include spaces.
 */
data class RentLeaseFields(
    // leaseFields
    val contractType: ContractType? = null,
    val commission: String? = null,
    val commissionPercent: String? = null,
    val tenantRealtorPercent: String? = null,
    val landlordRealtorPercent: String? = null,
    val specialConditions: String? = null,
    val cleaning: Boolean? = null,
    val cleaningSum: String? = null,
    val insurance: Boolean? = null,
    val insuranceSum: String? = null,
    // rentFields
    val objectId: String? = null,
    val rentingPeriod: RentingPeriod? = null,
    val rentingEndDate: String? = null,
    val rental: String? = null,
    val objectRental: String? = null,
    val withSalesDepartment: Boolean? = null,
    val agency: Agency? = null,
    // leaseStatusFields
    val leaseStatus: LeaseTicketStatus? = null,
    val isAccepted: Boolean = false
) {
    /**
     * Treats two forms as equal when they differ only in lease status, acceptance, surrounding
     * spaces in commission or rental, or the exact commissionPercent text. For example, percent
     * "10" and "15" compare equal because only emptiness is checked. Enums are compared by key.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RentLeaseFields) return false
        if (this.contractType?.key != other.contractType?.key) return false
        if (commission?.trimSpaces() != other.commission?.trimSpaces()) return false
        if (commissionPercent.isNullOrEmpty() != other.commissionPercent.isNullOrEmpty()) return false
        if (tenantRealtorPercent != other.tenantRealtorPercent) return false
        if (landlordRealtorPercent != other.landlordRealtorPercent) return false
        if (specialConditions != other.specialConditions) return false
        if (cleaning != other.cleaning) return false
        if (cleaningSum != other.cleaningSum) return false
        if (insurance != other.insurance) return false
        if (insuranceSum != other.insuranceSum) return false
        if (objectId != other.objectId) return false
        if (rentingPeriod?.key != other.rentingPeriod?.key) return false
        if (rentingEndDate != other.rentingEndDate) return false
        if (rental?.trimSpaces() != other.rental?.trimSpaces()) return false
        if (objectRental != other.objectRental) return false
        if (withSalesDepartment != other.withSalesDepartment) return false
        if (agency != other.agency) return false
        return true
    }

    /**
     * Hashes the same normalized values that equals compares, so equal forms get equal hashes;
     * change both together.
     */
    override fun hashCode(): Int = listOf(
        contractType?.key, commission?.trimSpaces(), commissionPercent.isNullOrEmpty(),
        tenantRealtorPercent, landlordRealtorPercent, specialConditions, cleaning, cleaningSum,
        insurance, insuranceSum, objectId, rentingPeriod?.key, rentingEndDate,
        rental?.trimSpaces(), objectRental, withSalesDepartment, agency
    ).hashCode()

    /**
     * staffId is filled only for COMPENSATORY_CONTRACT. The tenant percent goes out as the buyer
     * percent and the landlord percent as the seller percent. Sums are trimmed but percents are
     * passed as typed. The cleaning and insurance sums are sent even when their flags are false.
     */
    fun toLeaseRequest(stuffId: Long): RemunerationLeaseFieldsRequest {
        return RemunerationLeaseFieldsRequest(
            commissionSum = commission?.trimSpaces(),
            contractType = contractType?.key,
            staffId = if (contractType == ContractType.COMPENSATORY_CONTRACT) stuffId.toString() else null,
            cleaning = cleaning?.toOneOrZero(),
            cleaningSum = cleaningSum?.trimSpaces(),
            insurance = insurance?.toOneOrZero(),
            insuranceSum = insuranceSum?.trimSpaces(),
            percentBuyer = tenantRealtorPercent,
            percentSeller = landlordRealtorPercent,
            percentConditions = specialConditions
        )
    }

    /**
     * The end date is sent only for LONG_TERM_RENT and is reformatted from dd.MM.yyyy to
     * yyyy-MM-dd, so 05.03.2024 becomes 2024-03-05. A null result becomes "". The rental is
     * objectRental when an objectId is set, otherwise the typed rental. Every agency address field
     * is "" unless withAnotherAn is true.
     */
    fun toRentRequest(): RemunerationRentFieldsRequest {
        return RemunerationRentFieldsRequest(
            objectId = if (agency?.withAnotherAn == false) objectId ?: "" else "",
            rentingPeriod = rentingPeriod?.key,
            rentingEndDate = (if (rentingPeriod == RentingPeriod.LONG_TERM_RENT) rentingEndDate else null)
                ?.convertBySDFOrNullToString("dd.MM.yyyy", "yyyy-MM-dd") ?: "",
            rental = objectRental.takeIf { objectId.isNotNullOrEmpty() }?.trimSpaces() ?: rental?.trimSpaces(),
            commission = commission?.trimSpaces(),
            percentBuyer = tenantRealtorPercent,
            percentSeller = landlordRealtorPercent,
            conditions = specialConditions,
            withSalesDepartment = withSalesDepartment?.toOneOrZero(),
            withAnotherAn = agency?.withAnotherAn?.toOneOrZero(),
            idAgency = if (agency?.withAnotherAn == true) agency.idAgency?.toString() ?: "" else "",
            idCity = if (agency?.withAnotherAn == true) agency.idCity?.toString() ?: "" else "",
            idDistrict = if (agency?.withAnotherAn == true) agency.idDistrict?.toString() ?: "" else "",
            idStreet = if (agency?.withAnotherAn == true) agency.idStreet?.toString() ?: "" else "",
            houseNumber = if (agency?.withAnotherAn == true) agency.houseNumber ?: "" else "",
            flatNumber = if (agency?.withAnotherAn == true) agency.flatNumber ?: "" else "",
            floor = if (agency?.withAnotherAn == true) agency.floor ?: "" else "",
            area = if (agency?.withAnotherAn == true) agency.area ?: "" else "",
        )
    }

    fun toLeaseFieldsDb(ticketId: Long): LeaseFieldsEntity {
        return LeaseFieldsEntity(
            id = ticketId,
            contractType = contractType?.key,
            commission = commission,
            tenantRealtorPercent = tenantRealtorPercent,
            landlordRealtorPercent = landlordRealtorPercent,
            specialConditions = specialConditions,
            cleaning = cleaning,
            cleaningSum = cleaningSum.takeIf { cleaning == true },
            insurance = insurance,
            insuranceSum = insuranceSum.takeIf { insurance == true }
        )
    }

    companion object
}

/**
 * toIntOrNull gives null for blank or decimal input such as "60.5". For example, "60" and "50" sum
 * to 110 and report an incorrect total.
 */
fun RentLeaseFields.isPercentagesSumIncorrect(): Boolean =
    tenantRealtorPercent?.toIntOrNull().orZero() + landlordRealtorPercent?.toIntOrNull().orZero() > 100

/**
 * A form counts as empty only if the other-agency option is off and every required and optional
 * rent field is blank. Lease-only fields such as cleaning are not checked.
 */
fun RentLeaseFields.isFieldsEmpty(): Boolean =
    agency?.withAnotherAn != true && isRequiredFieldsCompanyEmpty() && isOptionalFieldsCompanyEmpty()

/**
 * Returns the commission as rental times percent divided by 100. For example, rental "50 000" and
 * input "10" give 5000, which is then formatted. Returns null when the rental or the input is not
 * a number.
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
 * Returns commission times 100 divided by rental, after stripping spaces from the input. For
 * example, "5 000" against a rental of 50000 gives 10. A result below 0.1 gives null rather than a
 * tiny percent.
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

/**
 * Restores only the lease part of the form; the rent and status fields keep their defaults.
 */
fun LeaseFieldsEntity.toDomain() = RentLeaseFields(
    contractType = contractType?.let { ContractType.get(it) },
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

/**
 * Optional rent fields; withSalesDepartment counts as filled only when it is true.
 */
private fun RentLeaseFields.isOptionalFieldsCompanyEmpty(): Boolean =
    tenantRealtorPercent.isNullOrEmpty()
            && landlordRealtorPercent.isNullOrEmpty()
            && specialConditions.isNullOrEmpty()
            && rentingEndDate.isNullOrEmpty()
            && withSalesDepartment != true

/**
 * Required rent fields; any one of them being filled makes the form non-empty.
 */
private fun RentLeaseFields.isRequiredFieldsCompanyEmpty(): Boolean =
    objectId.isNullOrEmpty()
            && rentingPeriod == null
            && rental.isNullOrEmpty()
            && commission.isNullOrEmpty()
            && commissionPercent.isNullOrEmpty()
