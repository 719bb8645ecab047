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
     * Equality compares form contents only. leaseStatus and isAccepted are ignored, enums match by
     * key, and commission and rental match after trimSpaces. commissionPercent counts only by
     * whether it is empty, so "5" and "7" are equal.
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

    override fun hashCode(): Int = super.hashCode()

    /**
     * compensatoryContractId carries stuffId only for COMPENSATORY_CONTRACT. Boolean flags go out
     * through toOneOrZero, and null flags stay null.
     */
    fun toLeaseRequest(stuffId: Long): RemunerationLeaseFieldsRequest {
        return RemunerationLeaseFieldsRequest(
            commission = commission?.trimSpaces(),
            contractType = contractType?.key,
            compensatoryContractId = if (contractType == ContractType.COMPENSATORY_CONTRACT) stuffId.toString() else null,
            cleaning = cleaning?.toOneOrZero(),
            cleaningSum = cleaningSum?.trimSpaces(),
            insurance = insurance?.toOneOrZero(),
            insuranceSum = insuranceSum?.trimSpaces(),
            tenantRealtorPercent = tenantRealtorPercent,
            landlordRealtorPercent = landlordRealtorPercent,
            specialConditions = specialConditions
        )
    }

    /**
     * objectId is sent only when agency.withAnotherAn is false, and the address fields only when
     * it is true; otherwise each of them goes out as "". A null agency sends "" for both groups.
     */
    fun toRentRequest(): RemunerationRentFieldsRequest {
        // When objectId is set, objectRental is sent as rental, falling back to rental if
        // objectRental is null. The end date is sent only for LONG_TERM_RENT, reformatted from
        // dd.MM.yyyy to yyyy-MM-dd, and a null result becomes "".
        return RemunerationRentFieldsRequest(
            objectId = if (agency?.withAnotherAn == false) objectId ?: "" else "",
            rentingPeriod = rentingPeriod?.key,
            rentingEndDate = (if (rentingPeriod == RentingPeriod.LONG_TERM_RENT) rentingEndDate else null)
                ?.convertBySDFOrNullToString("dd.MM.yyyy", "yyyy-MM-dd") ?: "",
            rental = objectRental.takeIf { objectId.isNotNullOrEmpty() }?.trimSpaces() ?: rental?.trimSpaces(),
            commission = commission?.trimSpaces(),
            tenantRealtorPercent = tenantRealtorPercent,
            landlordRealtorPercent = landlordRealtorPercent,
            specialConditions = specialConditions,
            withSalesDepartment = withSalesDepartment?.toOneOrZero(),
            withAnotherAr = agency?.withAnotherAn?.toOneOrZero(),
            idAgency = if (agency?.withAnotherAn == true) agency.idAgency?.toString() ?: "" else "",
            idCity = if (agency?.withAnotherAn == true) agency.idCity?.toString() ?: "" else "",
            idDistrict = if (agency?.withAnotherAn == true) agency.idDistrict?.toString() ?: "" else "",
            idStreet = if (agency?.withAnotherAn == true) agency.idStreet?.toString() ?: "" else "",
            house = if (agency?.withAnotherAn == true) agency.houseNumber ?: "" else "",
            apartment = if (agency?.withAnotherAn == true) agency.flatNumber ?: "" else "",
            floor = if (agency?.withAnotherAn == true) agency.floor ?: "" else "",
            square = if (agency?.withAnotherAn == true) agency.area ?: "" else "",
        )
    }

    /**
     * A sum is stored only when its flag is true, so an unchecked cleaning or insurance drops any
     * leftover sum. commissionPercent, the rent fields and the status are not stored here.
     */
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
