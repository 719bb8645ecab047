/*
 * Builds the request body for saving a remuneration (reward) from a RemunerationState, using Gson
 * keys such as "reward.commission" or "flats.area". The create entry point fills the fields shared
 * by every deal, then picks one deal-specific copy step: buy, sell, rent, or lease as the
 * fallback. createNewBuilding is a separate entry point that fills a fixed new-building set. Each
 * step returns a new immutable copy, so later steps keep earlier values and add to them. Buy and
 * sell, and the new-building path, add mortgage fields. Buy and rent also add object-class fields
 * when the deal is with another agency.
 */
package com.veltario.models.data.ticket.remuneration

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.veltario.models.mnemonic.ticket.PeriodType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable and defaults to null, and each builder step names only the fields it
 * fills, so a field stays null unless some step in the chain sets it. The serialized keys are flat
 * dotted strings, so each value is written at the top level under a name like "reward.bank" rather
 * than inside a nested "reward" object.
 */
data class RemunerationRequest(
    @SerializedName("reward.agency")
    val agency: Boolean? = null,
    @SerializedName("reward.comment")
    val comment: String? = null,
    @SerializedName("reward.commission")
    val commission: Long? = null,
    @SerializedName("reward.rentalRate")
    val rentalRate: Long? = null,
    @SerializedName("reward.rentPeriodType")
    val rentPeriodType: Long? = null,
    @SerializedName("reward.tenantRealtorPercent")
    val tenantRealtorPercent: Float? = null,
    @SerializedName("reward.landlordRealtorPercent")
    val landlordRealtorPercent: Float? = null,
    @SerializedName("reward.commissionPercent")
    val commissionPercent: Float? = null,
    @SerializedName("reward.relatedTicket")
    val relatedTicket: Long? = null,
    @SerializedName("reward.objectContractCost")
    val objectContractCost: Long? = null,
    @SerializedName("reward.objectRealCost")
    val objectRealCost: Long? = null,
    @SerializedName("reward.otherAgency")
    val otherAgency: Long? = null,
    @SerializedName("reward.objectClass")
    val objectClass: Long? = null,
    @SerializedName("reward.objectType")
    val objectType: Long? = null,
    @SerializedName("reward.addressId")
    val addressId: Long? = null,
    @SerializedName("reward.otherAgencyClientName")
    val otherAgencyClientName: AgencyClientNameRequest? = null,
    @SerializedName("reward.mortgage")
    val mortgage: Boolean? = null,
    @SerializedName("reward.mortgageWithUs")
    val mortgageWithUs: Boolean? = null,
    @SerializedName("reward.mortgageTicket")
    val mortgageTicket: Long? = null,
    @SerializedName("reward.bank")
    val bank: Long? = null,
    @SerializedName("reward.loanSum")
    val loanSum: Long? = null,
    @SerializedName("reward.ownSum")
    val ownSum: Long? = null,
    @SerializedName("reward.loanContractDate")
    val loanContractDate: String? = null,
    @SerializedName("reward.compensation")
    val compensation: Boolean? = null,
    @SerializedName("reward.fromRealtor")
    val fromRealtor: Long? = null,
    @SerializedName("reward.targetRealtor")
    val targetRealtor: Long? = null,
    @SerializedName("reward.transferPercent")
    val transferPercent: Float? = null,
    @SerializedName("reward.transferSum")
    val transferSum: Long? = null,
    @SerializedName("reward.depositDate")
    val depositDate: String? = null,
    @SerializedName("reward.contractSentToRegisterDate")
    val contractSentToRegisterDate: String? = null,
    @SerializedName("reward.registerDealConclusionDate")
    val registerDealConclusionDate: String? = null,
    @SerializedName("reward.registerEndDate")
    val registerEndDate: String? = null,
    @SerializedName("reward.occupiedUntil")
    val occupiedUntil: String? = null,
    @SerializedName("isNewBuilding")
    val isNewBuilding: Boolean? = null,
    @SerializedName("reward.acquisitionTarget")
    val acquisitionTarget: Long? = null,
    @SerializedName("reward.developer")
    val developer: Long? = null,
    @SerializedName("reward.housingComplex")
    val housingComplex: Long? = null,
    @SerializedName("reward.generalPlan")
    val generalPlan: Long? = null,
    @SerializedName("reward.entrance")
    val entrance: Long? = null,
    @SerializedName("reward.floor")
    val floor: Long? = null,
    @SerializedName("reward.flatNumber")
    val flatNumber: String? = null,
    @SerializedName("reward.flatNumberAtFloor")
    val flatNumberAtFloor: Long? = null,
    @SerializedName("reward.object")
    val rewardObject: Long? = null,
    @SerializedName("reward.developerClientSettlementDate")
    val developerClientSettlementDate: String? = null,
    @SerializedName("reward.primaryContractDate")
    val primaryContractDate: String? = null,
    @SerializedName("reward.primaryContractNumber")
    val primaryContractNumber: String? = null,
    @SerializedName("entrances.number")
    val entrances: Long? = null,
    @SerializedName("flats.area")
    val flatsArea: Float? = null,
    @SerializedName("flats.floor")
    val flatsFloor: Long? = null,
    @SerializedName("flats.numRooms")
    val flatsNumRooms: Long? = null,
    @SerializedName("ticketObjects.share")
    val flatsShare: Boolean? = null,
    @SerializedName("garages.area")
    val garagesArea: Float? = null,
    @SerializedName("garages.floor")
    val garagesFloor: Long? = null,
    @SerializedName("garages.location")
    val garagesLocation: Long? = null,
    @SerializedName("offices.area")
    val officesArea: Float? = null,
    @SerializedName("offices.floor")
    val officesFloor: Long? = null,
    @SerializedName("offices.numFloors")
    val officesNumFloors: Long? = null,
    @SerializedName("offices.areaLand")
    val officesAreaLand: Float? = null,
    @SerializedName("cottages.areaHouse")
    val cottagesAreaHouse: Float? = null,
    @SerializedName("cottages.areaLand")
    val cottagesAreaLand: Float? = null,
    @SerializedName("cottages.numFloors")
    val cottagesNumFloors: Long? = null,
    @SerializedName("cottages.numRooms")
    val cottagesNumRooms: Long? = null
) : SpaceRequestBody() {
    // Only these two factories are public; every copyWith step is private and runs on a request
    // they have already started.
    companion object {
        /**
         * The flag remunerationState.isOther splits the shared fields in two. Our own agency sends
         * agency = true plus relatedTicket. Another agency sends agency = false plus otherAgency.
         * For example, isOther = true with a related ticket present still sends relatedTicket =
         * null, because takeIf yields null when its predicate fails.
         */
        fun create(remunerationState: RemunerationState): RemunerationRequest {
            // The compensation fields (fromRealtor, targetRealtor, transferPercent, transferSum)
            // are filled only when isCompensation is true. The compensation flag itself is always
            // sent.
            val request = RemunerationRequest(
                agency = !remunerationState.isOther,
                comment = remunerationState.comment,
                relatedTicket = remunerationState.relatedTicket?.id.takeIf { !remunerationState.isOther },
                otherAgency = remunerationState.agency?.id.takeIf { remunerationState.isOther },
                compensation = remunerationState.isCompensation,
                fromRealtor = remunerationState.transmittedFrom?.id.takeIf { remunerationState.isCompensation },
                targetRealtor = remunerationState.transmittedWho?.id.takeIf { remunerationState.isCompensation },
                transferPercent = remunerationState.transferPercentage.takeIf { remunerationState.isCompensation },
                transferSum = remunerationState.transferAmount.takeIf { remunerationState.isCompensation }
            )

            // The checks run in order and the first true flag wins. A state with both isBuy and
            // isSell set takes the buy path. A state with none of isBuy, isSell or isRent falls
            // through to the lease step.
            return when {
                remunerationState.isBuy -> request.copyWithBuy(remunerationState)
                remunerationState.isSell -> request.copyWithSell(remunerationState)
                remunerationState.isRent -> request.copyWithRent(remunerationState)
                else -> request.copyWithLease(remunerationState)
            }
        }

        /**
         * Unlike create, this leaves agency, relatedTicket and otherAgency null and sets
         * isNewBuilding = true. It fills the developer, complex, plan, flat position and contract
         * dates. It never calls copyWithAdditionalFields, so no flats/garages/offices/cottages
         * keys are sent.
         */
        fun createNewBuilding(remunerationState: RemunerationState): RemunerationRequest {
            val stub = RemunerationRequest(
                comment = remunerationState.comment,
                objectContractCost = remunerationState.costByContract,
                objectRealCost = remunerationState.actualCost,
                compensation = remunerationState.isCompensation,
                fromRealtor = remunerationState.transmittedFrom?.id.takeIf { remunerationState.isCompensation },
                targetRealtor = remunerationState.transmittedWho?.id.takeIf { remunerationState.isCompensation },
                transferPercent = remunerationState.transferPercentage.takeIf { remunerationState.isCompensation },
                transferSum = remunerationState.transferAmount.takeIf { remunerationState.isCompensation },
                registerEndDate = remunerationState.endRegistrationActual?.toBackendString(),
                isNewBuilding = true,
                acquisitionTarget = remunerationState.purpose?.id,
                developer = remunerationState.builder?.id,
                housingComplex = remunerationState.newComplex?.id,
                generalPlan = remunerationState.generalPlan?.id,
                entrance = remunerationState.entranceNumber,
                floor = remunerationState.floor,
                flatNumber = remunerationState.flatNumber,
                flatNumberAtFloor = remunerationState.flatNumberSite,
                developerClientSettlementDate = remunerationState.settlementDeveloper?.toBackendString(),
                primaryContractDate = remunerationState.mainContract?.toBackendString(),
                primaryContractNumber = remunerationState.mainContractNumber
            )

            // The mortgage block is the only step added after the stub, so its values come last
            // and replace the nulls the stub left.
            return stub.copyWithMortgage(remunerationState)
        }
    }

    // The buy step sends commission, objectClass, objectType and the other agency's client name
    // only when isOther is true. addressId, both costs and the deposit and registration dates are
    // sent for either kind of agency.
    private fun copyWithBuy(remunerationState: RemunerationState): RemunerationRequest {
        val stub = copy(
            commission = remunerationState.commission.takeIf { remunerationState.isOther },
            objectContractCost = remunerationState.costByContract,
            objectRealCost = remunerationState.actualCost,
            objectClass = remunerationState.objectType?.objectClass?.id.takeIf { remunerationState.isOther },
            objectType = remunerationState.objectType?.id.takeIf { remunerationState.isOther },
            addressId = remunerationState.addressId,
            otherAgencyClientName = AgencyClientNameRequest(
                remunerationState.firstName,
                remunerationState.lastName,
                remunerationState.middleName
            ).takeIf { remunerationState.isOther },
            depositDate = remunerationState.deposit?.toBackendString(),
            contractSentToRegisterDate = remunerationState.registrationChamber?.toBackendString(),
            registerDealConclusionDate = remunerationState.transactionRegistrationChamber?.toBackendString()
        )

        // Mortgage fields are added first, then object-class fields. These touch different
        // properties, except that the non-flat, non-garage, non-office branch sets registerEndDate
        // and the primary contract fields. The buy stub left those null, so that branch supplies
        // them.
        return stub.copyWithMortgage(remunerationState).copyWithAdditionalFields(remunerationState)
    }

    // The sell step sets no objectClass, objectType or addressId. It also sends registerEndDate
    // and the primary contract date and number directly, for either kind of agency.
    private fun copyWithSell(remunerationState: RemunerationState): RemunerationRequest {
        val stub = copy(
            commission = remunerationState.commission.takeIf { remunerationState.isOther },
            objectContractCost = remunerationState.costByContract,
            objectRealCost = remunerationState.actualCost,
            otherAgencyClientName = AgencyClientNameRequest(
                remunerationState.firstName,
                remunerationState.lastName,
                remunerationState.middleName
            ).takeIf { remunerationState.isOther },
            depositDate = remunerationState.deposit?.toBackendString(),
            contractSentToRegisterDate = remunerationState.registrationChamber?.toBackendString(),
            registerDealConclusionDate = remunerationState.transactionRegistrationChamber?.toBackendString(),
            registerEndDate = remunerationState.endRegistrationActual?.toBackendString(),
            primaryContractDate = remunerationState.mainContract?.toBackendString(),
            primaryContractNumber = remunerationState.mainContractNumber
        )

        // Sell adds mortgage fields but skips copyWithAdditionalFields, so no per-class area or
        // floor keys are sent for a sale.
        return stub.copyWithMortgage(remunerationState)
    }

    // Rent sends commission, rate, period id and both realtor percentages regardless of isOther.
    // Only objectClass, objectType and the client name depend on isOther.
    private fun copyWithRent(remunerationState: RemunerationState): RemunerationRequest {
        // occupiedUntil is set only when period equals PeriodType.LONG. For any other period, or a
        // null period, it is null even if busyBefore holds a date.
        val stub = copy(
            commission = remunerationState.commission,
            rentalRate = remunerationState.rent,
            rentPeriodType = remunerationState.period?.id,
            tenantRealtorPercent = remunerationState.percentageEmployer,
            landlordRealtorPercent = remunerationState.percentageLandlord,
            commissionPercent = remunerationState.commissionPercent,
            objectClass = remunerationState.objectType?.objectClass?.id.takeIf { remunerationState.isOther },
            objectType = remunerationState.objectType?.id.takeIf { remunerationState.isOther },
            addressId = remunerationState.addressId,
            otherAgencyClientName = AgencyClientNameRequest(
                remunerationState.firstName,
                remunerationState.lastName,
                remunerationState.middleName
            ).takeIf { remunerationState.isOther },
            occupiedUntil = remunerationState.busyBefore?.toBackendString()
                .takeIf { remunerationState.period == PeriodType.LONG }
        )

        // Rent adds object-class fields but no mortgage fields, so mortgage and bank keys stay
        // null for this path.
        return stub.copyWithAdditionalFields(remunerationState)
    }

    // This is the fallback for any state that is not buy, sell or rent. The rental rate is sent
    // only for our own agency, while commission and commissionPercent are always copied. No
    // mortgage or object-class step follows.
    private fun copyWithLease(remunerationState: RemunerationState): RemunerationRequest {
        return copy(
            commission = remunerationState.commission,
            rentalRate = remunerationState.rent.takeIf { !remunerationState.isOther },
            commissionPercent = remunerationState.commissionPercent,
            otherAgencyClientName = AgencyClientNameRequest(
                remunerationState.firstName,
                remunerationState.lastName,
                remunerationState.middleName
            ).takeIf { remunerationState.isOther }
        )
    }

    // The flag isMortgage gates mortgageWithUs, bank, loanSum and ownSum. With isMortgage = false
    // those four are null, while mortgage itself is sent as false. mortgageTicket and
    // loanContractDate are copied whenever the state holds them, without that check.
    private fun copyWithMortgage(remunerationState: RemunerationState): RemunerationRequest {
        return copy(
            mortgage = remunerationState.isMortgage,
            mortgageWithUs = remunerationState.isMortgageWithUs.takeIf { remunerationState.isMortgage },
            mortgageTicket = remunerationState.mortgageTicket?.id,
            bank = remunerationState.bank?.id.takeIf { remunerationState.isMortgage },
            loanSum = remunerationState.amountCredit.takeIf { remunerationState.isMortgage },
            ownSum = remunerationState.amountOwn.takeIf { remunerationState.isMortgage },
            loanContractDate = remunerationState.loanAgreement?.toBackendString()
        )
    }

    // Fills the per-object-class keys, which exist only for deals with another agency. The class
    // comes from objectType.objectClass. Exactly one class group (flats, garages, offices or
    // cottages) is filled per call.
    private fun copyWithAdditionalFields(remunerationState: RemunerationState): RemunerationRequest {
        // Returns this request unchanged for our own agency, so none of the class-specific keys
        // are added on that path.
        if (!remunerationState.isOther) return this

        // FLATS, GARAGES and OFFICES have their own branches. Any other class, including a null
        // objectType or objectClass, lands in the final branch and fills the cottages keys.
        return when (remunerationState.objectType?.objectClass) {
            // The room count is 0 for a studio whatever roomsCount holds. Otherwise roomsCount is
            // passed through orZero. For example, isStudio = true with roomsCount = 3 sends
            // flatsNumRooms = 0.
            ObjectClass.FLATS -> {
                copy(
                    entrances = remunerationState.entranceNumber,
                    flatsArea = remunerationState.totalArea,
                    flatsFloor = remunerationState.floor,
                    flatsNumRooms = if (!remunerationState.isStudio)
                        remunerationState.roomsCount.orZero()
                    else 0,
                    flatsShare = remunerationState.isProportion.takeIf {
                        // The share flag is sent only for the FLAT and APARTMENT types. Any other
                        // type in the flats class sends flatsShare = null even if isProportion is
                        // set.
                        remunerationState.objectType in listOf(ObjectType.FLAT, ObjectType.APARTMENT)
                    }
                )
            }
            // Garages take their area from square and send the placement's id as garagesLocation.
            ObjectClass.GARAGES -> {
                copy(
                    garagesArea = remunerationState.square,
                    garagesFloor = remunerationState.floor,
                    garagesLocation = remunerationState.placementGarage?.id
                )
            }
            // Offices also use square for area, and add storeys and landSquare. Note these differ
            // from the cottage fields houseSquare, landArea and countFloors.
            ObjectClass.OFFICES -> {
                copy(
                    officesArea = remunerationState.square,
                    officesFloor = remunerationState.floor,
                    officesNumFloors = remunerationState.storeys,
                    officesAreaLand = remunerationState.landSquare
                )
            }
            else -> {
                // Besides the cottage sizes and rooms (0 for a studio, as in the flats branch),
                // this branch also sets registerEndDate, developerClientSettlementDate and the
                // primary contract date and number. Those values replace whatever the request held
                // before, so on the sell-free buy and rent paths they only appear when this branch
                // is taken.
                copy(
                    cottagesAreaHouse = remunerationState.houseSquare,
                    cottagesAreaLand = remunerationState.landArea,
                    cottagesNumFloors = remunerationState.countFloors,
                    cottagesNumRooms = if (!remunerationState.isStudio)
                        remunerationState.roomsCount.orZero()
                    else 0,
                    registerEndDate = remunerationState.endRegistrationActual?.toBackendString(),
                    developerClientSettlementDate = remunerationState.settlementDeveloper?.toBackendString(),
                    primaryContractDate = remunerationState.mainContract?.toBackendString(),
                    primaryContractNumber = remunerationState.mainContractNumber
                )
            }
        }
    }
}

// Formats a date in the pattern the request fields are sent with.
private fun Date.toBackendString() = convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
