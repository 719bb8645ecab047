/*
 * Defines the keys that identify each element of the remuneration screen, plus companion helpers
 * that return the ordered key list for a screen block. Those choices depend on a mortgage flag or
 * on the object type. RemunerationScreenFactory.createFromKey turns each key into an element. Five
 * keys near the end (HouseNumberKey to FlatNumberKey) have no branch of their own there; they only
 * mark errors on the sub-fields of the AdditionalFieldsAddress pair. Spacing also has no branch,
 * so it becomes the factory's default SpacingElement.
 */
package com.quararo.ticketsries.remuneration.adapter

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * The keys are singleton objects compared by identity in the factory's when, so a new key needs
 * its own branch there or it renders as default spacing.
 */
internal class RemunerationKeys {

    object Spacing : ScreenElementKey
    object BigSpacing : ScreenElementKey
    object WhiteSpacing : ScreenElementKey

    object Banner : ScreenElementKey
    object TypeReward : ScreenElementKey
    object Ticket : ScreenElementKey
    object Agency : ScreenElementKey

    object Purpose : ScreenElementKey

    object Builder : ScreenElementKey
    object NewComplex : ScreenElementKey
    object GeneralPlan : ScreenElementKey

    object Type : ScreenElementKey
    object Address : ScreenElementKey

    object PlacementGarage : ScreenElementKey

    object LastName : ScreenElementKey
    object FirstName : ScreenElementKey
    object MiddleName : ScreenElementKey

    object RoomsCount : ScreenElementKey
    object Studio : ScreenElementKey
    object TotalArea : ScreenElementKey
    object Floor : ScreenElementKey
    object FlatNumber : ScreenElementKey
    object FlatNumberSite : ScreenElementKey

    object EntranceNumber : ScreenElementKey
    object Proportion : ScreenElementKey

    object Land : ScreenElementKey
    object Flat : ScreenElementKey
    object LandArea : ScreenElementKey
    object HouseSquare : ScreenElementKey
    object CountFloors : ScreenElementKey
    object LandSquare : ScreenElementKey
    object Square : ScreenElementKey
    object Storeys : ScreenElementKey
    object House : ScreenElementKey

    object Commission : ScreenElementKey
    object CostByContract : ScreenElementKey
    object ActualCost : ScreenElementKey

    object Compensation : ScreenElementKey
    object TransmittedFrom : ScreenElementKey
    object TransferPercentage : ScreenElementKey
    object TransferAmount : ScreenElementKey
    object TransmittedWho : ScreenElementKey

    object Mortgage : ScreenElementKey
    object MortgageWithUs : ScreenElementKey
    object MortgageTicket : ScreenElementKey
    object Bank : ScreenElementKey
    object AmountCredit : ScreenElementKey
    object AmountOwn : ScreenElementKey
    object LoanAgreementDate : ScreenElementKey

    object DateHeader : ScreenElementKey
    object DepositDate : ScreenElementKey
    object RegistrationChamberDate : ScreenElementKey
    object TransactionRegistrationChamberDate : ScreenElementKey
    object EndRegistrationActualDate : ScreenElementKey
    object SettlementDeveloperDate : ScreenElementKey
    object MainContractNumber : ScreenElementKey
    object MainContractDate : ScreenElementKey
    object Comment : ScreenElementKey

    object PercentageEmployer : ScreenElementKey
    object PercentageLandlord : ScreenElementKey
    object Rent : ScreenElementKey
    object RentingPeriod : ScreenElementKey
    object BusyBeforeDate : ScreenElementKey
    object RegistrationEndDate : ScreenElementKey

    object DataClientsHeader : ScreenElementKey
    object AdditionalFieldsAddress : ScreenElementKey

    object HouseNumberKey : ScreenElementKey
    object PlotNumberKey : ScreenElementKey
    object NumberRoomKey : ScreenElementKey
    object BoxKey : ScreenElementKey
    object FlatNumberKey : ScreenElementKey


    companion object {
        /**
         * A custom getter, so every read builds a new four-key list in display order.
         */
        val compensationElements: List<ScreenElementKey>
            get() = listOf(TransmittedFrom, TransferPercentage, TransferAmount, TransmittedWho)

        /**
         * listOfNotNull drops the null placeholder, so true gives six keys with MortgageTicket
         * second, and false gives five keys.
         */
        fun getMortgageElements(isMortgageWithUs: Boolean): List<ScreenElementKey> = listOfNotNull(
            MortgageWithUs,
            if (isMortgageWithUs) MortgageTicket else null,
            Bank, AmountCredit, AmountOwn, LoanAgreementDate,
        )

        /**
         * Begins with Spacing, which the factory renders as its default SpacingElement, so the
         * client-name block is separated from what comes before it.
         */
        val dataClientsElements: List<ScreenElementKey>
            get() = listOf(Spacing, DataClientsHeader, LastName, FirstName, MiddleName)

        /**
         * Branches on the object class first and then on particular types. Any class not listed
         * here yields an empty list, so no extra fields appear.
         */
        fun getAdditionalFieldsElements(type: ObjectType): List<ScreenElementKey> = when (type.objectClass) {
            // Every flat type gets five keys; FLAT and APARTMENT also get Proportion as a sixth,
            // dropped by listOfNotNull for other flat types.
            ObjectClass.FLATS -> listOfNotNull(
                AdditionalFieldsAddress, RoomsCount, TotalArea, Floor, EntranceNumber,
                if (listOf(ObjectType.FLAT, ObjectType.APARTMENT).contains(type)) Proportion else null,
            )

            // LAND gets only the plot field and its area, with no address pair. TOWNHOUSE adds
            // Flat after the address pair, so it gets six keys where other cottages get five.
            ObjectClass.COTTAGES -> when (type) {
                ObjectType.LAND -> listOf(Land, LandArea)
                else -> listOfNotNull(
                    AdditionalFieldsAddress,
                    if (type == ObjectType.TOWNHOUSE) Flat else null,
                    LandArea, HouseSquare, RoomsCount, CountFloors,
                )
            }

            // COMMERCIAL_LAND swaps the address pair and floor data for a plot field and its
            // square.
            ObjectClass.OFFICES -> when (type) {
                ObjectType.COMMERCIAL_LAND -> listOf(Land, LandSquare)
                else -> listOf(AdditionalFieldsAddress, Square, Floor, Storeys)
            }

            // GARAGE uses a free-text house field instead of the address pair; other garage types
            // get the pair, whose second field is then a box number.
            ObjectClass.GARAGES -> when (type) {
                ObjectType.GARAGE -> listOf(House, Square)
                else -> listOf(AdditionalFieldsAddress, Square, Floor)
            }

            else -> emptyList()
        }
    }
}
