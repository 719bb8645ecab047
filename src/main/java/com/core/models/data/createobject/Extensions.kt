/*
 * Converts one shared CreateObjectState form into a database entity for a single category: flat,
 * cottage, garage or commercial. Each function copies only the fields its category uses, tags the
 * entity with the id the caller passes in, and stores tenantAction by its key alone. The flat,
 * cottage and garage versions then point relation targets at reference objects converted with
 * toDb, while the commercial version sets none. Fields a category lacks are dropped, so converting
 * with the wrong function loses those values.
 */
package com.core.models.data.createobject

import com.core.models.data.createobject.commercial.CreateObjectStateCommercialEntity
import com.core.models.data.createobject.cottage.CreateObjectStateCottagesEntity
import com.core.models.data.createobject.flat.CreateObjectStateFlatEntity
import com.core.models.data.createobject.garage.CreateObjectStateGarageEntity

/**
 * Flat number is stored as an Int only when the text parses, so "12" becomes 12 but "12a" becomes
 * null, while build year goes the other way and is stored as its string form.
 */
fun CreateObjectState.toFlatsDb(id: Long): CreateObjectStateFlatEntity {
    val entity = CreateObjectStateFlatEntity(
        id = id,
        price = price,
        description = description,
        selfNote = selfNote,
        realtorNote = realtorNote,
        isEvaluatedObject = isEvaluatedObject,
        evaluationRemoveDate = evaluationRemoveDate,
        houseNumber = houseNumber,
        flatNumber = flatNumber?.toIntOrNull(),
        flatOnFloor = flatOnFloor,
        buildYear = buildYear?.toString(),
        floorsCount = floorsCount,
        floorsCountSharedProperty = floorsCountSharedProperty,
        entranceNumber = entranceNumber,
        roomsCount = roomsCount,
        flatLayoutKey = flatLayoutKey,
        area = area,
        livingArea = livingArea,
        kitchenArea = kitchenArea,
        cadastralNumber = cadastralNumber,
        balconyKey = balconyKey,
        floor = floor,
        sharedPropertyKey = sharedPropertyKey,
        repairsKey = repairsKey,
        isInfoClose = isInfoClose,
        isInfoCloseSharedProperty = isInfoCloseSharedProperty,
        estateType = estateType,
        tenantActionKey = tenantAction.key,
        city = city,
        district = district,
        street = street,
        tradeIn = tradeIn,
        photographing = photographing,
        counterTicketNumber = counterTicketNumber,
        counterTicketClientFio = counterTicketClientFio
    )

    // Relations are assigned after construction rather than passed to the constructor; a null
    // source value gives a null target, leaving that link empty, and flats fill six such links.
    entity.metroStation.target = metroStation?.toDb()
    entity.wall.target = wall?.toDb()
    entity.wallSharedProperty.target = wallSharedProperty?.toDb()
    entity.builder.target = builder?.toDb()
    entity.series.target = series?.toDb()
    entity.gp.target = gp?.toDb()

    return entity
}

/**
 * Unlike the flat version, this passes flatNumber through unconverted and adds tract, plot fields
 * and coordinates, linking only the wall relation.
 */
fun CreateObjectState.toCottagesDb(id: Long): CreateObjectStateCottagesEntity {
    val entity = CreateObjectStateCottagesEntity(
        id = id,
        price = price,
        description = description,
        selfNote = selfNote,
        realtorNote = realtorNote,
        isEvaluatedObject = isEvaluatedObject,
        evaluationRemoveDate = evaluationRemoveDate,
        tract = tract,
        flatNumber = flatNumber,
        plotNumber = plotNumber,
        plotArea = plotArea,
        houseArea = houseArea,
        estateType = estateType,
        tenantActionKey = tenantAction.key,
        city = city,
        district = district,
        street = street,
        latitude = latitude,
        longitude = longitude,
        cadastralNumber = cadastralNumber,
        tradeIn = tradeIn,
        counterTicketNumber = counterTicketNumber,
        counterTicketClientFio = counterTicketClientFio
    )

    // A missing wall leaves this relation with a null target.
    entity.wall.target = wall?.toDb()

    return entity
}

/**
 * Garages keep box number, dimensions and coordinates, pass build year unconverted, and carry no
 * cadastral number, trade-in or counter-ticket fields.
 */
fun CreateObjectState.toGaragesDb(id: Long): CreateObjectStateGarageEntity {
    val entity = CreateObjectStateGarageEntity(
        id = id,
        price = price,
        description = description,
        selfNote = selfNote,
        realtorNote = realtorNote,
        isEvaluatedObject = isEvaluatedObject,
        evaluationRemoveDate = evaluationRemoveDate,
        houseNumber = houseNumber,
        boxNumber = boxNumber,
        estateType = estateType,
        tenantActionKey = tenantAction.key,
        city = city,
        district = district,
        street = street,
        buildYear = buildYear,
        area = area,
        length = length,
        width = width,
        height = height,
        latitude = latitude,
        longitude = longitude
    )

    entity.wall.target = wall?.toDb()

    return entity
}

/**
 * Built in one expression because no relation targets are set; floor is the only converted field,
 * so a floor of 3 is stored as "3" and a null floor stays null.
 */
fun CreateObjectState.toCommercialDb(id: Long): CreateObjectStateCommercialEntity =
    CreateObjectStateCommercialEntity(
        id = id,
        estateType = estateType,
        tenantActionKey = tenantAction.key,
        city = city,
        district = district,
        street = street,
        buildYear = buildYear,
        area = area,
        houseNumber = houseNumber,
        businessTypeKey = businessTypeKey,
        commercialLayoutKey = commercialLayoutKey,
        cadastralNumber = cadastralNumber,
        latitude = latitude,
        longitude = longitude,
        floorsCount = floorsCount,
        floor = floor?.toString(),
        description = description,
        selfNote = selfNote,
        realtorNote = realtorNote,
        price = price,
        isEvaluatedObject = isEvaluatedObject,
        evaluationRemoveDate = evaluationRemoveDate,
        tradeIn = tradeIn,
        counterTicketNumber = counterTicketNumber,
        counterTicketClientFio = counterTicketClientFio
    )
