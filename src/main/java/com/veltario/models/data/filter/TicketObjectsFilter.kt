/*
 * Describes the criteria a search over ticket objects can be narrowed by, as a closed family of
 * filter shapes. The sealed base holds the criteria every shape shares, each defaulting to null or
 * to a Range with both ends null. Every subclass calls the base constructor with no arguments, so
 * a shared property a subclass does not override always reads as that default. Lookup shapes
 * (codes, village or complex ids, a cadastral number, a realtor with statuses, sharing) carry only
 * the fields they need, while the category shapes (flats, cottages, villages, offices, garages,
 * new houses) add their own criteria. Because the hierarchy is sealed, a when over a filter can
 * cover every subclass without an else branch.
 */
package com.veltario.models.data.filter

import com.core.models.data.coordinates.LatLng
import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.space.enums.objects.MediaType
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.Balcony
import com.core.models.space.mnemonics.objects.CottagesBuilding
import com.core.models.space.mnemonics.objects.Electricity
import com.core.models.space.mnemonics.objects.GPCategory
import com.core.models.space.mnemonics.objects.Gas
import com.core.models.space.mnemonics.objects.Heating
import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.models.space.mnemonics.objects.Line
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.ObjectWindows
import com.core.models.space.mnemonics.objects.Placement
import com.core.models.space.mnemonics.objects.Purpose
import com.core.models.space.mnemonics.objects.RentalPeriod
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.RoadSurfaceType
import com.core.models.space.mnemonics.objects.Sewerage
import com.core.models.space.mnemonics.objects.Staffing
import com.core.models.space.mnemonics.objects.StudioType
import com.core.models.space.mnemonics.objects.Survey
import com.core.models.space.mnemonics.objects.WaterSupply
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.models.data.address.SpaceAddress
import java.util.Date

/**
 * The shared properties are open so that subclasses can supply their own values through
 * constructor overrides. The base backing fields keep the defaults and are read only for
 * properties a subclass leaves alone. No subclass is a data class and no equals is overridden, so
 * two filters built from the same values compare unequal unless they are the same instance.
 */
sealed class TicketObjectsFilter(
    open val ids: List<Long>? = null,
    open val price: Range<Long> = Range(null, null),
    open val specialistsIds: List<Long>? = null,
    open val ticketStatus: List<TicketStatus>? = null,
    open val mediaType: List<MediaType>? = null,
    open val dateEnd: Range<Date> = Range(null, null),
    open val currencyId: Long? = null,
) {

    /**
     * Requires a non-null ids list, narrowing the base's nullable type. Price, statuses, media and
     * date end stay at the base defaults, so Codes(listOf(5L)).price is a Range with both ends
     * null.
     */
    class Codes(override val ids: List<Long>) : TicketObjectsFilter()
    /**
     * Has the same shape as Codes, so only the subclass type tells a consumer that the ids are
     * cottage village ids.
     */
    class CottageVillagesIds(override val ids: List<Long>) : TicketObjectsFilter()
    /**
     * Likewise, these ids are read as new complex ids only by branching on this subclass.
     */
    class NewComplexesIds(override val ids: List<Long>) : TicketObjectsFilter()
    /**
     * Overrides nothing, so ids, specialistsIds and the other shared criteria stay null or empty
     * ranges, and value is the only criterion carried.
     */
    class CadastralNumber(val value: String) : TicketObjectsFilter()
    /**
     * Both lists are non-null here, although the base allows null for either. All other shared
     * criteria keep their defaults.
     */
    class RealtorWithTicketStatuses(
        override val specialistsIds: List<Long>,
        override val ticketStatus: List<TicketStatus>
    ) : TicketObjectsFilter()
    /**
     * Here ticketStatus stays nullable, while ids, officeIds and classIds must be given.
     * operationTypeId is a raw Long rather than the ObjectOperationType the category filters use.
     * It has no default, so callers must pass it, even if as null.
     */
    class Sharing(
        override val ids: List<Long>,
        override val ticketStatus: List<TicketStatus>?,
        val officeIds: List<Long>,
        val classIds: List<Long>,
        val operationTypeId: Long?
    ) : TicketObjectsFilter()
    /**
     * Every parameter has a default, so Flat() builds a filter with nothing set. Nullable lists
     * and flags default to null and ranges to both ends null. levels is the exception: it defaults
     * to an empty, non-null list, so code reading it never needs a null check.
     */
    class Flat(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,
        val address: SpaceAddress? = null,
        val types: List<ObjectType>? = null,
        val numRooms: RoomsCount? = null,
        val studioTypes: List<StudioType>? = null,
        val area: Range<Float> = Range(null, null),
        val levels: List<LevelsCount> = emptyList(),
        val areaKitchen: Range<Float> = Range(null, null),
        val floor: Range<Int> = Range(null, null),
        val floors: Range<Int> = Range(null, null),
        val notFirstFloor: Boolean? = null,
        val notLastFloor: Boolean? = null,
        val windows: List<ObjectWindows>? = null,
        val rentalPeriods: List<RentalPeriod>? = null,
        val exchange: Boolean? = null,
        val operationType: ObjectOperationType? = null,
        val balcony: List<Balcony>? = null,
        val polygon: List<LatLng>? = null, // Здесь точки по которым построен контур
        private val isSecondary: Boolean? = null, // Вторичка или нет
        val repairs: List<Repair>? = null,

        val staffing: List<Staffing>? = null,
        val dateCreate: Range<Date> = Range(null, null),
        val deadlineYear: Range<Long> = Range(null, null),
        val gpCategory: GPCategory? = null,
        val series: List<Long>? = null,
        val metroStations: List<Long>? = null,
        val walls: List<Long>? = null,
        val newComplexesIds: List<Long>? = null
    ) : TicketObjectsFilter()

    /**
     * Unlike Flat, operationType has no default, so every caller must name it, even if as null.
     * The utility criteria (heating, electricity, water supply, sewerage, gas) are lists of type
     * values, whereas Garages models the same ideas as Booleans.
     */
    class Cottages(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,

        val address: SpaceAddress? = null,
        val squareLand: Range<Long> = Range(null, null),
        val types: List<ObjectType>? = null,
        val area: Range<Float> = Range(null, null),
        val distanceToCenter: Range<Long> = Range(null, null),
        val heating: List<Heating>? = null,
        val electricity: List<Electricity>? = null,
        val waterSupply: List<WaterSupply>? = null,
        val sewerage: List<Sewerage>? = null,
        val rentalPeriods: List<RentalPeriod>? = null,
        val buildings: List<CottagesBuilding>? = null,
        val survey: List<Survey>? = null,
        val purpose: List<Purpose>? = null,
        val operationType: ObjectOperationType?,
        val polygon: List<LatLng>? = null, // Здесь точки по которым построен контур
        val repairs: List<Repair>? = null,
        val dateCreate: Range<Date> = Range(null, null),
        val deadlineYear: Range<Long> = Range(null, null),
        val gas: List<Gas>? = null,
        val walls: List<Long>? = null,
        val metroStations: List<Long>? = null
    ) : TicketObjectsFilter()

    /**
     * Overrides only price from the shared set. For a village filter, ids, specialists, statuses,
     * media, date end and currency therefore always read as the base defaults. inCity is a
     * nullable flag, and distanceToCenter is a separate Long range.
     */
    class CottageVillages(
        val types: List<ObjectType>? = null,
        val roads: List<RoadSurfaceType>? = null,
        val inCity: Boolean? = null,
        val distanceToCenter: Range<Long> = Range(null, null),
        val address: SpaceAddress? = null,
        override val price: Range<Long> = Range(null, null),
        val squareLand: Range<Long> = Range(null, null)
    ) : TicketObjectsFilter()

    /**
     * operationType must be passed explicitly here as well. hasTenant is a plain Boolean
     * defaulting to false, so unlike the nullable flags elsewhere it has no separate unset state:
     * Offices(operationType = null).hasTenant is false, not null.
     */
    class Offices(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,

        val address: SpaceAddress? = null,
        val types: List<ObjectType>? = null,
        val area: Range<Float> = Range(null, null),
        val floor: Range<Int> = Range(null, null),
        val floors: Range<Int> = Range(null, null),
        val placements: List<Placement>? = null,
        val lines: List<Line>? = null,
        val operationType: ObjectOperationType?,
        val polygon: List<LatLng>? = null, // Здесь точки по которым построен контур
        val dateCreate: Range<Date> = Range(null, null),
        val deadlineYear: Range<Long> = Range(null, null),
        val hasTenant: Boolean = false, // Арендатор
        val walls: List<Long>? = null,
        val metroStations: List<Long>? = null
    ) : TicketObjectsFilter()

    /**
     * Amenities here are nullable Booleans rather than lists, so each has three states: true,
     * false or null. There is a floors range but no floor range, unlike Offices and Flat.
     * operationType must be passed.
     */
    class Garages(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,

        val address: SpaceAddress? = null,
        val types: List<ObjectType>? = null,
        val area: Range<Float> = Range(null, null),
        val operationType: ObjectOperationType?,
        val floors: Range<Int> = Range(null, null),
        val waterSupply: Boolean? = null,
        val electricity: Boolean? = null,
        val heating: Boolean? = null,
        val ventilation: Boolean? = null,
        val cellar: Boolean? = null,
        val inspectionPit: Boolean? = null,
        val hourSecurity: Boolean? = null,
        val polygon: List<LatLng>? = null, // Здесь точки по которым построен контур

        val dateCreate: Range<Date> = Range(null, null),
        val metroStations: List<Long>? = null
    ) : TicketObjectsFilter()

    /**
     * All parameters have defaults, and operationType defaults to null as in Flat. Studio is a
     * single nullable Boolean here, where Flat takes a list of StudioType. The handover criterion
     * is a list of Deadline values rather than a year range. The seller kind is split into
     * separate nullable fromBuilder, fromContractor and fromShareholder flags.
     */
    class NewHouses(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,

        val isNewBuilding: Boolean? = null,
        val address: SpaceAddress? = null,
        val types: List<ObjectType>? = null,
        val numRooms: RoomsCount? = null,
        val studio: Boolean? = null,
        val area: Range<Float> = Range(null, null),
        val operationType: ObjectOperationType? = null,
        val areaKitchen: Range<Float> = Range(null, null),
        val floor: Range<Int> = Range(null, null),
        val floors: Range<Int> = Range(null, null),
        val notFirstFloor: Boolean? = null,
        val notLastFloor: Boolean? = null,
        val ready: Boolean? = null,
        val installment: Boolean? = null,
        val fromBuilder: Boolean? = null,
        val fromContractor: Boolean? = null,
        val fromShareholder: Boolean? = null,
        val withDiscount: Boolean? = null,
        val repairs: List<Repair>? = null,
        val deadline: List<Deadline>? = null,
        val polygon: List<LatLng>? = null, // Здесь точки по которым построен контур
        val buildersIds: List<Long>? = null,
        val newHouses: List<Long>? = null,
        val metroStations: List<Long>? = null,
        val walls: List<Long>? = null
    ) : TicketObjectsFilter()

}
