package com.veltario.models.data.`object`.create

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.walls.Wall

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Every constructor parameter has a default, so an entity can be built with no arguments. It then
 * holds the FLAT object type key, the SELL ticket type key, false flags, empty key lists and null
 * everywhere else. An id of 0 marks a record that ObjectBox has not stored yet, and put assigns
 * the real id, which is why id is the only var.
 */
@Entity
data class CreateObjectStateEntity(
    @Id
    var id: Long = 0,
    val objectTypeKey: Long = ObjectType.FLAT.id,
    val ticketTypeKey: Long = TicketType.SELL.id,
    //адрес
    val address: String? = null,
    val wall: Wall? = null,
    val price: String? = null,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val isEvaluatedObject: Boolean = false,
    //условия выгфдной аренды
    val periodPayKey: Long? = null,
    val hasCountersPay: Boolean = false,
    val hasUtilityBill: Boolean = false,
    val onShortTime: Boolean = false,

    val repairsKey: Long? = null,
    val houseNumber: String? = null,
    val floor: Int? = null,
    val area: Float? = null,
    val cadastralNumber: String? = null,
    val floorsCount: Int? = null,
    val flatNumber: Int? = null,
    //fields flat
    val entranceNumber: Int? = null,
    val roomsCount: Int? = null,
    val flatLayoutKey: Long? = null,
    val livingArea: Float? = null,
    val kitchenArea: Float? = null,
    val balconyKey: Long? = null,
    val staffingKeys: List<Long> = listOf(),
    val appliancesKeys: List<Long> = listOf(),
    val connectedServicesKeys: List<Long> = listOf(),
    val bathroomTypeKeys: List<Long> = listOf(),
    //fields house
    val houseArea: Float? = null,
    val numRooms: String? = null,
    val gasKey: Long? = null,
    val powerSupplyKey: Long? = null,
    val heatingKey: Long? = null,
    val sewerTypeKey: Long? = null,
    val surveyKey: Long? = null,
    val isElaborated: Boolean = false,
    //fields garage
    val boxNumber: String? = null,
    val buildYear: Int? = null,
    val length: Float? = null,
    val width: Float? = null,
    val height: Float? = null,
    val placementGarageKey: Long? = null,
    //fields office
    val servicesKeys: List<Long> = listOf(),
    val businessTypeKey: Long? = null,
    val areaLand: Float? = null,
    val numberRoom: String? = null,
    val plotNumber: String? = null,
    val numFloors: String? = null,
    val placementKey: Long? = null,
    val lineKey: Long? = null,
    val flooringKey: Long? = null,
    val ceilingKey: Long? = null,
    val ceilingHeight: Float? = null,

    val separateEntrance: Boolean = false
) {
    // objectTypeKey is resolved to an ObjectType through ObjectType's get operator, while
    // ticketTypeKey is passed on as a raw key. numRooms and numFloors are kept as text here but
    // become Int? in the domain through toIntOrNull: "3" gives 3, while "3a", "" or null give
    // null, so unparsable input is dropped quietly instead of throwing. All other fields,
    // including the key lists and the wall, are handed over as they are.
    fun toDomain() = CreateObjectState(
        objectType = ObjectType[objectTypeKey],
        ticketTypeKey = ticketTypeKey,
        address = address,
        wall = wall,
        price = price,
        description = description,
        selfNote = selfNote,
        realtorNote = realtorNote,
        isEvaluatedObject = isEvaluatedObject,

        periodPayKey = periodPayKey,
        hasCountersPay = hasCountersPay,
        hasUtilityBill = hasUtilityBill,
        onShortTime = onShortTime,

        repairsKey = repairsKey,
        houseNumber = houseNumber,
        floor = floor,
        area = area,
        cadastralNumber = cadastralNumber,

        floorsCount = floorsCount,
        flatNumber = flatNumber,
        entranceNumber = entranceNumber,

        roomsCount = roomsCount,
        flatLayoutKey = flatLayoutKey,
        livingArea = livingArea,
        kitchenArea = kitchenArea,
        balconyKey = balconyKey,
        staffingKeys = staffingKeys,
        appliancesKeys = appliancesKeys,
        connectedServicesKeys = connectedServicesKeys,
        bathroomTypeKeys = bathroomTypeKeys,

        houseArea = houseArea,
        numRooms = numRooms?.toIntOrNull(),
        gasKey = gasKey,
        powerSupplyKey = powerSupplyKey,
        heatingKey = heatingKey,
        sewerTypeKey = sewerTypeKey,
        surveyKey = surveyKey,
        isElaborated = isElaborated,

        boxNumber = boxNumber,
        buildYear = buildYear,
        length = length,
        width = width,
        height = height,
        placementGarageKey = placementGarageKey,
        servicesKeys = servicesKeys,
        businessTypeKey = businessTypeKey,

        numberRoom = numberRoom,
        areaLand = areaLand,
        plotNumber = plotNumber,
        numFloors = numFloors?.toIntOrNull(),
        placementKey = placementKey,
        lineKey = lineKey,
        flooringKey = flooringKey,
        ceilingKey = ceilingKey,
        ceilingHeight = ceilingHeight,

        separateEntrance = separateEntrance
    )
}
