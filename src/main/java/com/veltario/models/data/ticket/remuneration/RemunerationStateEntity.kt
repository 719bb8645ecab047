package com.veltario.models.data.ticket.remuneration

import com.core.models.data.control.RewardSegments
import com.core.models.data.specialist.ShortContact
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.PlacementGarage
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.agencies.Agency
import com.veltario.models.data.bank.Bank
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.builder.selector.Developer
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.mnemonic.ticket.PeriodType
import com.veltario.models.mnemonic.ticket.PurposeOfThePurchaseType

import io.objectbox.annotation.Entity

import java.util.Date

@Entity
data class RemunerationStateEntity(
    var id: Long,
    val ticketTypeId: Long,
    val typeAgencyId: Int,
    val relatedTicket: ShortTicket? = null,
    val mortgageTicket: ShortTicket? = null,
    val agency: Agency? = null,
    val bank: Bank? = null,
    val costByContract: Long? = null,
    val actualCost: Long? = null,
    val rent: Long? = null,
    val periodId: Long? = null,
    val isMortgage: Boolean = false,
    val isMortgageWithUs: Boolean = false,
    val isCompensation: Boolean = false,

    val comment: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val commission: Long? = null,

    val transferPercentage: Float? = null,
    val transferAmount: Long? = null,
    val amountCredit: Long? = null,
    val amountOwn: Long? = null,
    val deposit: Date? = null,
    val loanAgreement: Date? = null,
    val registrationChamber: Date? = null,
    val transactionRegistrationChamber: Date? = null,
    val busyBefore: Date? = null,
    val registrationEnd: Date? = null,
    val percentageEmployer: Float? = null,
    val percentageLandlord: Float? = null,
    val transmittedWho: ShortContact? = null,
    val transmittedFrom: ShortContact? = null,

    val roomsCount: Long? = null,
    val totalArea: Float? = null,
    val floor: Long? = null,
    val entranceNumber: Long? = null,
    val storeys: Long? = null,
    val isProportion: Boolean = false,

    val isStudio: Boolean = false,
    val land: String? = null,
    val landArea: Float? = null,
    val houseSquare: Float? = null,
    val countFloors: Long? = null,
    val landSquare: Float? = null,
    val square: Float? = null,
    val house: String? = null,
    val objectTypeId: Long? = null,
    val placementGarageId: Long? = null,

    val mainContractNumber: String? = null,
    val endRegistrationActual: Date? = null,
    val mainContract: Date? = null,
    val address: String? = null,
    val houseNumber: String? = null,
    val boxNumber: String? = null,
    val numberRoom: String? = null,
    val plotNumber: String? = null,
    val flatNumber: String? = null,
    val builder: Developer? = null,
    val flatNumberSite: Long? = null,
    val settlementDeveloper: Date? = null,
    val purposeId: Long? = null,
    val generalPlan: GeneralPlan? = null,
    val newComplex: NewComplexCatalog? = null,
    val isNewBuilding: Boolean = false
) {
    // The object mnemonic and the address mnemonic keep their defaults, so the arguments after them are named
    fun toDomain() = RemunerationState(TicketType[ticketTypeId],
        if (typeAgencyId == RewardSegments.COMPANY.id) RewardSegments.COMPANY else RewardSegments.OTHER, relatedTicket,
        mortgageTicket, agency, bank, costByContract, actualCost, rent,
        periodId?.let { PeriodType[it] }, isMortgage, isMortgageWithUs, isCompensation,
        comment, lastName, firstName, middleName, commission,
        transmittedWho, transmittedFrom,
        transferPercentage, transferAmount, amountCredit, amountOwn, deposit, loanAgreement,
        registrationChamber,
        transactionRegistrationChamber, busyBefore,
        registrationEnd, percentageEmployer, percentageLandlord,
        objectType = objectTypeId?.let { ObjectType[it] },
        placementGarage = placementGarageId?.let { PlacementGarage[it] }, roomsCount = roomsCount,
        totalArea = totalArea, floor = floor, entranceNumber = entranceNumber, storeys = storeys,
        isProportion = isProportion,
        isStudio = isStudio, land = land, landArea = landArea, houseSquare = houseSquare, countFloors = countFloors,
        landSquare = landSquare, square = square, house = house,
        mainContractNumber = mainContractNumber, endRegistrationActual = endRegistrationActual,
        mainContract = mainContract,
        address = address, houseNumber = houseNumber, boxNumber = boxNumber, numberRoom = numberRoom,
        plotNumber = plotNumber,
        flatNumber = flatNumber, purpose = purposeId?.let { PurposeOfThePurchaseType[it] }, builder = builder,
        generalPlan = generalPlan, newComplex = newComplex, flatNumberSite = flatNumberSite,
        settlementDeveloper = settlementDeveloper)
}
