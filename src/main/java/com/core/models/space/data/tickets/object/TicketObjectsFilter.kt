/*
 * Describes the search criteria for ticket objects as a closed set of filter shapes, with one
 * subclass per kind of query. The base class holds the fields every shape shares: ids, price,
 * specialists, ticket status, media type, end date and currency. Each property-category subclass
 * (flats, cottages, offices, garages, new houses) overrides those shared fields as its own
 * constructor properties and adds its category's criteria. The narrow subclasses look objects up
 * by ids, specialists or a cadastral number. Because the class is sealed, a `when` over a filter
 * can cover every shape without an else branch, and adding a subclass makes such exhaustive `when`
 * expressions fail to compile until they handle it.
 */
package com.core.models.space.data.tickets.`object`

import com.core.models.data.coordinates.LatLng
import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Address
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
import com.core.models.space.mnemonics.objects.Sewerage
import com.core.models.space.mnemonics.objects.Staffing
import com.core.models.space.mnemonics.objects.StudioType
import com.core.models.space.mnemonics.objects.Survey
import com.core.models.space.mnemonics.objects.WaterSupply
import com.core.models.space.mnemonics.ticket.TicketStatus

import java.util.Date

/**
 * The shared fields are open, so reading them through a TicketObjectsFilter reference returns the
 * subclass's overriding value. Every subclass calls the constructor with no arguments, so any
 * shared field a subclass does not override keeps the default given here. For example,
 * Codes(listOf(5)).price is Range(null, null) and its specialistsIds is null. None of the
 * subclasses is a data class, so two filters built from equal values are not equal and have no
 * copy().
 */
sealed class TicketObjectsFilter(
    open val ids: List<Long>? = null,
    open val price: Range<Long>? = Range(null, null),
    open val specialistsIds: List<Long>? = null,
    open val ticketStatus: List<TicketStatus>? = null,
    open val mediaType: List<MediaType>? = null,
    open val dateEnd: Range<Date>? = Range(null, null),
    open val currencyId: Long? = null,
) {
    /**
     * Narrows price and dateEnd to non-null Range values, which default to Range(null, null),
     * while the base declares them nullable. Rooms are a single RoomsCount plus a list of studio
     * types, and levels defaults to an empty list rather than null. isSecondary is private, so
     * only code inside Flat can read it.
     */
    class Flat(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,
        val address: Address? = null,
        val types: List<ObjectType>? = null,
        val numRooms: RoomsCount? = null,
        val studioTypes: List<StudioType>? = null,
        val area: Range<Float> = Range(null, null),
        val levels: List<LevelsCount> = listOf(),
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
        val polygon: List<LatLng>? = null,
        private val isSecondary: Boolean? = null,
        val repairs: List<Repair>? = null,
        val staffing: List<Staffing>? = null,
        val dateCreate: Range<Date> = Range(null, null),
        val deadlineYear: Range<Long> = Range(null, null),
        val gpCategory: GPCategory? = null,
        val series: List<Long>? = null,
        val metroStations: List<Long>? = null,
        val walls: List<Long>? = null,
        val newComplexesIds: List<Long>? = null,
    ) : TicketObjectsFilter()

    /**
     * Utilities (heating, electricity, water, sewerage, gas) are given as lists of allowed
     * variants, unlike Garages, which takes yes/no flags. operationType has no default, so every
     * caller must pass it explicitly, even when the value is null. squareLand and distanceToCenter
     * use Long ranges, while area uses Float.
     */
    class Cottages(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,
        val address: Address? = null,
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
        val polygon: List<LatLng>? = null,
        val repairs: List<Repair>? = null,
        val dateCreate: Range<Date> = Range(null, null),
        val deadlineYear: Range<Long> = Range(null, null),
        val gas: List<Gas>? = null,
        val walls: List<Long>? = null,
    ) : TicketObjectsFilter()

    /**
     * operationType must be passed explicitly, as in Cottages and Garages. hasTenant is a non-null
     * Boolean defaulting to false, so unlike the nullable flags elsewhere it cannot leave the
     * tenant criterion unset.
     */
    class Offices(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,
        val address: Address? = null,
        val types: List<ObjectType>? = null,
        val area: Range<Float> = Range(null, null),
        val floor: Range<Int> = Range(null, null),
        val floors: Range<Int> = Range(null, null),
        val placements: List<Placement>? = null,
        val lines: List<Line>? = null,
        val operationType: ObjectOperationType?,
        val polygon: List<LatLng>? = null,
        val dateCreate: Range<Date> = Range(null, null),
        val deadlineYear: Range<Long> = Range(null, null),
        val hasTenant: Boolean = false,
        val walls: List<Long>? = null,
    ) : TicketObjectsFilter()

    /**
     * Amenities here are nullable Booleans, so each one can be true, false or null. operationType
     * must be passed explicitly. There is a floors range but no single-floor range, and there are
     * no deadline or walls criteria.
     */
    class Garages(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,
        val address: Address? = null,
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
        val polygon: List<LatLng>? = null,
        val dateCreate: Range<Date> = Range(null, null),
    ) : TicketObjectsFilter()

    /**
     * Uses a studio flag instead of Flat's studioTypes list. Deadlines are a list of Deadline
     * values rather than a year range, and builders and houses are selected by id lists.
     */
    class NewHouses(
        override val ids: List<Long>? = null,
        override val price: Range<Long> = Range(null, null),
        override val specialistsIds: List<Long>? = null,
        override val ticketStatus: List<TicketStatus>? = null,
        override val mediaType: List<MediaType>? = null,
        override val dateEnd: Range<Date> = Range(null, null),
        override val currencyId: Long? = null,
        val address: Address? = null,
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
        val polygon: List<LatLng>? = null,
        val buildersIds: List<Long>? = null,
        val newHouses: List<Long>? = null,
    ) : TicketObjectsFilter()

    /**
     * Overrides only ids and makes it non-null and required. Every other shared field keeps the
     * base default.
     */
    class Codes(
        override val ids: List<Long>,
    ): TicketObjectsFilter()

    /**
     * Has the same shape as Codes, a required non-null ids list, so only the subclass type tells
     * the two apart. Code that handles filters must branch on the class, not on the fields.
     */
    class NewComplexesIds(
        override val ids: List<Long>,
    ): TicketObjectsFilter()

    /**
     * Overrides only specialistsIds, which has no default but stays nullable, so Realtors(null)
     * compiles. In that case every shared field is at its base default.
     */
    class Realtors(
        override val specialistsIds: List<Long>?,
    ) : TicketObjectsFilter()

    /**
     * Adds a single required string and overrides none of the shared fields, so ids, price and the
     * other shared fields stay at the base defaults.
     */
    class CadastralNumber(
        val value: String
    ) : TicketObjectsFilter()
}
