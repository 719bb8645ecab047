/*
 * Catalogues estate object types, each tied to an ObjectClass and a string resource, and lets
 * callers look types up by id or by class. Lookups by id scan entries in declaration order, so
 * that order decides which entry wins when ids repeat. getByObjectClass hand-picks lists for
 * NEW_HOUSES and COTTAGES and filters the rest by objectClass, while types and cottagesClassTypes
 * are fixed lists built anew on each read.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

/**
 * objectClass is what the getByObjectClass filter matches on; the WITH_* entries also use
 * COTTAGES.
 */
enum class ObjectType(
    override val id: Long,
    val objectClass: ObjectClass,
    override val res: Int
) : SpaceMnemonic {
    // ObjectClass.FLATS
    FLAT(id = 1, objectClass = ObjectClass.FLATS, res = R.string.shared_flat),
    BOARDING_HOUSE(id = 2, objectClass = ObjectClass.FLATS, res = R.string.estate_type_pension),
    SMALL_FAMILY(id = 3, objectClass = ObjectClass.FLATS, res = R.string.estate_type_small_family),
    HOSTEL(id = 4, objectClass = ObjectClass.FLATS, res = R.string.estate_type_dormitory),
    ROOM(id = 5, objectClass = ObjectClass.FLATS, res = R.string.estate_type_room),
    HOSTEL_TYPE_ROOM(id = 6, objectClass = ObjectClass.FLATS, res = R.string.create_ticket_hotel), // Общежитие комнатного типа
    HOTEL_ROOM(id = 7, objectClass = ObjectClass.FLATS, res = R.string.objects_hotel_room), // Гостиница номерного типа
    APARTMENT(id = 8, objectClass = ObjectClass.FLATS, res = R.string.estate_type_apartment), // Квартира

    // ObjectClass.GARAGES
    GARAGE(id = 9, objectClass = ObjectClass.GARAGES, res = R.string.shared_garage),
    CAR_SPACE(id = 10, objectClass = ObjectClass.GARAGES, res = R.string.create_ticket_car_place), // Машиноместо

    // ObjectClass.COTTAGES
    LAND(id = 12, objectClass = ObjectClass.COTTAGES, res = R.string.shared_land),
    HOUSE(id = 13, objectClass = ObjectClass.COTTAGES, res = R.string.shared_house_simple),
    GARDEN(id = 14, objectClass = ObjectClass.COTTAGES, res = R.string.estate_type_garden),
    TOWNHOUSE(id = 15, objectClass = ObjectClass.COTTAGES, res = R.string.estate_type_townhouse),
    HALF_HOUSE(id = 16, objectClass = ObjectClass.COTTAGES, res = R.string.create_ticket_duplex_half), // Дуплекс/половина дома

    // ObjectClass.OFFICES
    COMMERCIAL_LAND(id = 17, objectClass = ObjectClass.OFFICES, res = R.string.objects_commercial_land),
    OFFICE(id = 18, objectClass = ObjectClass.OFFICES, res = R.string.estate_type_office),
    COMMERCIAL_SPACE(id = 19, objectClass = ObjectClass.OFFICES, res = R.string.estate_type_shopping),
    /**
     * Ids are not ascending here: BUSINESS 22 and FREE 23 come before the entry with id 20, and
     * ids 11 and 21 are unused.
     */
    BUSINESS(id= 22, objectClass = ObjectClass.OFFICES, res = R.string.estate_type_business),
    FREE(id = 23, objectClass = ObjectClass.OFFICES, res = R.string.estate_type_other),
    BASE_WAREHOUSE_INDUSTRIAL_SPACE(id = 20, objectClass = ObjectClass.OFFICES, res = R.string.base_warehouse_industrial_space),

    // Cottage village types, same ids as the ObjectClass.COTTAGES types
    WITH_LAND(id = 12, objectClass = ObjectClass.COTTAGES, res = R.string.estate_type_cottage_village_with_land),
    WITH_HOUSE(id = 13, objectClass = ObjectClass.COTTAGES, res = R.string.estate_type_cottage_village_with_cottage),
    WITH_GARDEN(id = 14, objectClass = ObjectClass.COTTAGES, res = R.string.estate_type_cottage_village_with_garden),
    WITH_TOWNHOUSE(id = 15, objectClass = ObjectClass.COTTAGES, res = R.string.estate_type_cottage_village_with_townhouse),
    WITH_HALF_HOUSE(id = 16, objectClass = ObjectClass.COTTAGES, res = R.string.estate_type_cottage_village_with_half_house); // Дуплекс/половина дома


    /**
     * An id with no entry, such as 11, resolves to FLAT, the first declared value.
     */
    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): ObjectType =
            values().firstOrNull { it.id == id } ?: values().first()

        /**
         * No entry has objectClass NEW_HOUSES, COTTAGE_VILLAGE or OTHER, so NEW_HOUSES gets a
         * fixed list and the other two get an empty list from the filter; the filter keeps
         * declaration order, so OFFICES ends with BASE_WAREHOUSE_INDUSTRIAL_SPACE after FREE.
         */
        fun getByObjectClass(`class`: ObjectClass, isCottageVillage: Boolean = false): List<ObjectType> = when (`class`) {
            ObjectClass.NEW_HOUSES -> listOf(FLAT, APARTMENT)

            ObjectClass.COTTAGES ->
                if (isCottageVillage) {
                    listOf(LAND, HOUSE, TOWNHOUSE, HALF_HOUSE)
                } else {
                    listOf(LAND, HOUSE, GARDEN, TOWNHOUSE, HALF_HOUSE)
                }

            else -> values().filter { `class` == it.objectClass }
        }

        /**
         * Holds the 21 entries outside the WITH_* group, with BASE_WAREHOUSE_INDUSTRIAL_SPACE
         * before BUSINESS and FREE.
         */
        val types: List<ObjectType>
            get() = listOf(
                FLAT,
                BOARDING_HOUSE,
                SMALL_FAMILY,
                HOSTEL,
                ROOM,
                HOSTEL_TYPE_ROOM,
                HOTEL_ROOM,
                APARTMENT,
                GARAGE,
                CAR_SPACE,
                LAND,
                HOUSE,
                GARDEN,
                TOWNHOUSE,
                HALF_HOUSE,
                COMMERCIAL_LAND,
                OFFICE,
                COMMERCIAL_SPACE,
                BASE_WAREHOUSE_INDUSTRIAL_SPACE,
                BUSINESS,
                FREE
            )

        /**
         * Same entries and order as getByObjectClass(COTTAGES) without the cottage village flag.
         */
        val cottagesClassTypes: List<ObjectType>
            get() = listOf(
                LAND,
                HOUSE,
                GARDEN,
                TOWNHOUSE,
                HALF_HOUSE
            )

        /**
         * Maps each id on its own, so the result matches the input in size and order, keeps
         * duplicates and turns unknown ids into FLAT.
         */
        operator fun get(ids: List<Long>): List<ObjectType> = ids.map { get(it) }
    }
}
