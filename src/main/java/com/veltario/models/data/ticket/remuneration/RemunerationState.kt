/*
 * Holds the immutable form state of a ticket's remuneration section: deal figures, people, key
 * dates and a description of the object being dealt in. Being a data class, it is changed through
 * copy, and the flags and commissionPercent in the class body are computed again from the
 * constructor values on every new instance. toDb maps the state to a RemunerationStateEntity keyed
 * by the ticket id. clearTypeObjectsFields wipes most of the object description and leaves the
 * deal fields untouched.
 */
package com.veltario.models.data.ticket.remuneration

import com.core.models.data.control.RewardSegments
import com.core.models.data.specialist.ShortContact
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.PlacementGarage
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.round
import com.veltario.models.data.agencies.Agency
import com.veltario.models.data.bank.Bank
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.builder.selector.Developer
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.mnemonic.ticket.PeriodType
import com.veltario.models.mnemonic.ticket.PurposeOfThePurchaseType
import java.util.Date

/**
 * Every property has a default, so RemunerationState() gives a SELL ticket in the COMPANY segment
 * with nothing entered yet. The fields after the objects marker describe the dealt object, and
 * clearTypeObjectsFields resets most of them.
 */
data class RemunerationState(
    val ticketType: TicketType = TicketType.SELL,
    val typeAgency: RewardSegments = RewardSegments.COMPANY,
    val relatedTicket: ShortTicket? = null,
    val mortgageTicket: ShortTicket? = null,
    val agency: Agency? = null,
    val bank: Bank? = null,
    val costByContract: Long? = null,
    val actualCost: Long? = null,
    val rent: Long? = null,
    val period: PeriodType? = null,
    val isMortgage: Boolean = false,
    val isMortgageWithUs: Boolean = false,
    val isCompensation: Boolean = false,
    val comment: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val commission: Long? = null,
    val transmittedWho: ShortContact? = null,
    val transmittedFrom: ShortContact? = null,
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
    val errorTextBanner: String? = null,


    // objects
    val objectType: ObjectType? = null,
    val placementGarage: PlacementGarage? = null,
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
    val mainContractNumber: String? = null,
    val endRegistrationActual: Date? = null,
    val mainContract: Date? = null,
    val address: String? = null,
    val addressId: Long? = null,
    val houseNumber: String? = null,
    val boxNumber: String? = null,
    val numberRoom: String? = null,
    val plotNumber: String? = null,
    val flatNumber: String? = null,
    val purpose: PurposeOfThePurchaseType? = null,
    val builder: Developer? = null,
    val generalPlan: GeneralPlan? = null,
    val newComplex: NewComplexCatalog? = null,
    val flatNumberSite: Long? = null,
    val settlementDeveloper: Date? = null,
) {

    // These flags are declared in the class body, so equals, hashCode, toString and copy leave
    // them out. Each new instance, including every result of copy, derives them again from
    // ticketType and typeAgency.
    val isOther = typeAgency == RewardSegments.OTHER
    val isBuy = ticketType == TicketType.BUY
    val isRent = ticketType == TicketType.RENT
    val isLease = ticketType == TicketType.RENT_OUT
    val isSell = ticketType == TicketType.SELL

    // Gives the commission as a percent of rent. It is computed only for ticket types other than
    // BUY and SELL, only when rent and commission both pass the isNullOrZero checks that the !!
    // unwraps depend on, and never for an OTHER agency on a RENT_OUT ticket. Example: commission
    // 15000 and rent 50000 give 15000 / 50000 × 100 = 30.0 before round(2). If any condition
    // fails, the result is null.
    val commissionPercent: Float? =
        if (!isBuy && !isSell && !rent.isNullOrZero() && !commission.isNullOrZero() && (!isOther || !isLease)) commission!!.toFloat()
            .div(rent!!.toFloat()).times(100f).round(2)
        else null

    // True when errorTextBanner is null, empty or only whitespace. It becomes false once the
    // banner text holds a visible character.
    val hasErrorBanner = errorTextBanner.isNullOrBlank()

    // Maps this state to its stored row. Enums are stored by id, and a null period, objectType,
    // placementGarage or purpose becomes a null id, and ticketId becomes the row id.
    // errorTextBanner, addressId and the derived flags are not passed to
    // the entity.
    fun toDb(ticketId: Long) = RemunerationStateEntity(
        id = ticketId,
        ticketTypeId = ticketType.id,
        typeAgencyId = typeAgency.id,
        relatedTicket = relatedTicket,
        mortgageTicket = mortgageTicket,
        agency = agency,
        bank = bank,
        costByContract = costByContract,
        actualCost = actualCost,
        rent = rent,
        periodId = period?.id,
        isMortgage = isMortgage,
        isMortgageWithUs = isMortgageWithUs,
        isCompensation = isCompensation,
        comment = comment,
        lastName = lastName,
        firstName = firstName,
        middleName = middleName,
        commission = commission,
        transferPercentage = transferPercentage,
        transferAmount = transferAmount,
        amountCredit = amountCredit,
        amountOwn = amountOwn,
        deposit = deposit,
        loanAgreement = loanAgreement,
        registrationChamber = registrationChamber,
        transactionRegistrationChamber = transactionRegistrationChamber,
        busyBefore = busyBefore,
        registrationEnd = registrationEnd,
        percentageEmployer = percentageEmployer,
        percentageLandlord = percentageLandlord,
        transmittedWho = transmittedWho,
        transmittedFrom = transmittedFrom,

        roomsCount = roomsCount,
        totalArea = totalArea,
        floor = floor,
        entranceNumber = entranceNumber,
        storeys = storeys,
        isProportion = isProportion,
        isStudio = isStudio,

        land = land,
        landArea = landArea,
        houseSquare = houseSquare,
        countFloors = countFloors,
        landSquare = landSquare,

        square = square,

        house = house,

        objectTypeId = objectType?.id,
        placementGarageId = placementGarage?.id,

        mainContractNumber = mainContractNumber,
        endRegistrationActual = endRegistrationActual,
        mainContract = mainContract,

        address = address,
        houseNumber = houseNumber,
        boxNumber = boxNumber,
        numberRoom = numberRoom,
        plotNumber = plotNumber,
        flatNumber = flatNumber,

        builder = builder,
        flatNumberSite = flatNumberSite,
        settlementDeveloper = settlementDeveloper,

        purposeId = purpose?.id,

        generalPlan = generalPlan,
        newComplex = newComplex
    )

    // Returns a copy with the object description reset: nullable object fields become null, and
    // isProportion and isStudio become false. addressId, purpose, builder, generalPlan,
    // newComplex, flatNumberSite, settlementDeveloper and the main contract fields keep their
    // values, as do all deal fields. So the derived flags and commissionPercent come out the same
    // as before the call.
    fun clearTypeObjectsFields(): RemunerationState =
        copy(
            objectType = null,
            placementGarage = null,
            roomsCount = null,
            totalArea = null,
            floor = null,
            entranceNumber = null,
            storeys = null,
            isProportion = false,
            isStudio = false,

            land = null,
            landArea = null,
            houseSquare = null,
            countFloors = null,

            landSquare = null,
            square = null,
            house = null,
            address = null,
            houseNumber = null,
            boxNumber = null,
            numberRoom = null,
            plotNumber = null,
            flatNumber = null,
        )

}
