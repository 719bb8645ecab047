/*
 * Names each field of the object-creation form with a dotted "section.field" string, such as
 * "flats.floor" or "address.city". The sections group fields by object kind (flats, garages,
 * cottages, offices) and by shared parts (prices, entrances, ticketObjects, address). The string
 * is the link to other data: getByKey turns a received string back into a constant, and
 * CreateObjectField lists use the constants to mark which fields are required. Many of the same
 * strings also appear as SerializedName values in the createrequest classes. Nothing in code ties
 * the two together, so renaming a string here means changing the matching annotation by hand.
 */
package com.veltario.models.data.`object`.create

/**
 * The key strings are all distinct, so getByKey can map each string to at most one constant.
 */
enum class CreateObjectKey(val key: String) {
    PRICE("prices.price"),
    ENTRANCES_NUMBER("entrances.number"),

    /**
     * ticketObjects keys describe the ticket itself rather than the property, such as descriptions
     * and payment terms.
     */
    TICKET_OBJECT_IS_FAKE_OBJECT("ticketObjects.isFakeObject"),
    TICKET_OBJECT_TEMP_REGISTRATION("ticketObjects.tempRegistration"),
    TICKET_OBJECT_UTILITY_BILL("ticketObjects.utilityBill"),
    TICKET_OBJECT_COUNTERS_PAY("ticketObjects.countersPay"),
    TICKET_OBJECT_PAY_PERIOD("ticketObjects.payPeriod"),
    TICKET_OBJECT_ON_SHORT_TIME("ticketObjects.onShortTime"),
    TICKET_DESC("ticketObjects.desc"),
    TICKET_SELF_DESC("ticketObjects.selfDesc"),
    TICKET_REALTOR_DESC("ticketObjects.realtorDesc"),

    /**
     * Address keys are shared by every object kind, unlike the section-specific groups below.
     */
    ADDRESS_CITY("address.city"),
    ADDRESS_STREET_ID("address.streetId"),
    ADDRESS_HOUSE("address.house"),
    ADDRESS_NUMBER("address.number"),
    ADDRESS_FLAT("address.flat"),
    ADDRESS_BOX("address.box"),
    ADDRESS_LAND("address.land"),

    FLATS_AREA("flats.area"),
    FLATS_AREA_LIVE("flats.areaLive"),
    FLATS_AREA_KITCHEN("flats.areaKitchen"),
    FLATS_NUM_ROOMS("flats.numRooms"),
    FLATS_FLOOR("flats.floor"),
    FLATS_KEEP("flats.keep"),
    FLATS_IRON_DOOR("flats.ironDoor"),
    FLATS_INTERCOM("flats.intercom"),
    FLATS_CONDITIONER("flats.conditioner"),
    FLATS_STAFFING("flats.staffingFurniture"),
    FLATS_APPLIANCES("flats.appliances"),
    FLATS_WINDOWS_TYPE("flats.windowsType"),
    FLATS_BALCON("flats.balcon"),
    FLATS_BATHROOM("flats.bathroom"),
    FLATS_NUM_BATHROOM("flats.numBathrooms"),
    FLATS_WATER_FILTERS("flats.waterFilters"),
    FLATS_WATER_HEATING("flats.waterHeating"),

    /**
     * Garage keys cover size, construction and site services. Several of these services are sent
     * as separate booleans by CreateObjectGaragesRequest.
     */
    GARAGES_NUM_BOX("garages.numBox"),
    GARAGES_WATER_SUPPLY("garages.waterSupply"),
    GARAGES_POWER_SOCKET("garages.powerSocket"),
    GARAGES_RACKING("garages.racking"),
    GARAGES_CELLAR("garages.cellar"),
    GARAGES_INSPECTION_PIT("garages.inspectionPit"),
    GARAGES_AUTOMATIC_GATES("garages.automaticGates"),
    GARAGES_FLOORING("garages.flooring"),
    GARAGES_LOCATION("garages.location"),
    GARAGES_ROOF("garages.roof"),
    GARAGES_BARRIER("garages.barrier"),
    GARAGES_HOUR_SECURITY("garages.hourSecurity"),
    GARAGES_VIDEO("garages.video"),
    GARAGES_FIREFIGHTING("garages.firefighting"),
    GARAGES_ELECTRICITY("garages.electricity"),
    GARAGES_HEATING("garages.heating"),
    GARAGES_VENTILATION("garages.ventilation"),
    GARAGES_AREA("garages.area"),
    GARAGES_WALL("garages.wall"),
    GARAGES_HEIGHT("garages.height"),
    GARAGES_WIDTH("garages.width"),
    GARAGES_LENGTH("garages.length"),

    /**
     * Cottage keys mix land data (cadastral number, land area, purpose) with house data (area,
     * floors, utilities).
     */
    COTTAGES_CADASTRLAND("cottages.cadastrLand"),
    COTTAGES_SURVEY("cottages.survey"),
    COTTAGES_CATEGORY("cottages.category"),
    COTTAGES_PURPOSE("cottages.purpose"),
    COTTAGES_FILLED_DOC("cottages.filledDoc"),
    COTTAGES_ELABORATED("cottages.elaborated"),
    COTTAGES_OBJECT_ENTRANCE("cottages.objectEntrance"),
    COTTAGES_AREA_LAND("cottages.areaLand"),
    COTTAGES_WATER_SOURCE("cottages.waterSource"),
    COTTAGES_IS_OWNERSHIP("cottages.inOwnership"),
    COTTAGES_FACING("cottages.facing"),
    COTTAGES_INSULATION("cottages.insulation"),
    COTTAGES_UNFINISHED("cottages.unfinished"),
    COTTAGES_AREA_HOUSE("cottages.areaHouse"),
    COTTAGES_NUM_ROOMS("cottages.numRooms"),
    COTTAGES_NUM_FLOORS("cottages.numFloors"),
    COTTAGES_WALL("cottages.wall"),
    COTTAGES_GAS("cottages.gas"),
    COTTAGES_ELECTRICITY("cottages.electricity"),
    COTTAGES_WATER_SUPPLY("cottages.waterSupply"),
    COTTAGES_HEATING("cottages.heating"),
    COTTAGES_SEWER_TYPE("cottages.sewerType"),
    COTTAGES_KEEP("cottages.keep"),

    /**
     * Office keys describe commercial premises. CreateObjectCommercialRequest uses the same
     * "offices." prefix.
     */
    OFFICES_LINE("offices.line"),
    OFFICES_SURVEY("offices.survey"),
    OFFICES_PURPOSE("offices.purpose"),
    OFFICES_AREA_LAND("offices.areaLand"),
    OFFICES_RAILWAY_DEAD_END("offices.railwayDeadEnd"),
    OFFICES_AREA("offices.area"),
    OFFICES_FLOOR("offices.floor"),
    OFFICES_LOCATION("offices.location"),
    OFFICES_NUM_ENTRANCES("offices.numEntrances"),
    OFFICES_ELECTRIC_POWER("offices.electricPower"),
    OFFICES_CEILING_HEIGHT("offices.ceilingHeight"),
    OFFICES_VENTILATION("offices.ventilation"),
    OFFICES_CADASTRLAND("offices.cadastrLand"),
    OFFICES_NUM_FLOORS("offices.numFloors"),
    OFFICES_BUSINESS_KIND("offices.businessKind");

    companion object {
        /**
         * Scans every constant and compares strings exactly, returning null if nothing matches.
         * For example, "flats.floor" gives FLATS_FLOOR, but "Flats.floor" or "flats.floor " give
         * null. values() builds a new array on every call, so avoid calling this in a tight loop.
         */
        fun getByKey(key: String): CreateObjectKey? = values().find { it.key == key }
    }
}
