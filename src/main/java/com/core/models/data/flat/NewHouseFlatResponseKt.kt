package com.core.models.data.flat

import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromAPItoBoolean
import com.veltario.glide.VeltarioImage

fun NewHouseFlatResponse.toDomain(): NewHouseFlat {
    // Parsing rules: floors, price and a non-null priceDiscount must be integers or this throws,
    // and floor falls back to floors. A square of 0 becomes null. The per-metre price is price
    // divided by square and truncated, for example 5000000/50 = 100000, or 0 when there is no
    // square. isActive defaults to true.
    return NewHouseFlat(
        id = flatId.toLongOrNull() ?: 0,
        newHouseId = newHouseId.ifEmpty { "0" },
        entranceNumber = section?.toIntOrNull() ?: 0,
        floor = floor.toIntOrNull() ?: floors.toInt(),
        floors = floors.trim().toInt(),
        numberOnFloor = 0,
        price = price.toLong(),
        status = EstateStatus.get(status.orEmpty()),
        hasDiscount = hasDiscount == "1",
        priceDiscount = priceDiscount?.toLong() ?: 0,
        rooms = rooms.orEmpty(),
        isStudio = isStudio == "1",
        square = square?.toFloatOrNull()?.let { square -> square.takeIf { it != 0f } },
        pricePerSquareMeter = square?.toFloatOrNull()?.takeIf { it != 0f }?.let { (price.toFloat() / it).toLong() } ?: 0,
        layout = buildCorrectUrl(if (secondary != "1") layout else getLayoutShareholder()),
        shareHolder = secondary == "1",
        fromContractor = fromContractor == "1",
        ceilingHeight = ceilingHeight?.toFloatOrNull()?.toString() ?: "—",
        decoration = decoration,
        window = materialWindow,
        isWanted = isWanted,
        link = link,
        isFavorite = isFavorite == true,
        isCompared = isCompared == true,
        newcomplexName = newcomplexName.orEmpty(),
        newcomplexId = newcomplexId?.toLongOrNull(),
        newHouseName = newHouseName.orEmpty(),
        address = getAddress(),
        currencySymbol = currencySymbol.orEmpty(),
        cityId = cityId,
        sectionName = sectionName,
        flatLink = flatLink,
        commission = commission?.commission,
        isPercentCommission = commission?.is_percent != "0",
        specialist = specialist?.toDomain(),
        floorPlan = floorPlan?.plan?.url?.let { VeltarioImage.createFrom(it) },
        flatNumber = flatNumber,
        isActive = isActive?.fromAPItoBoolean() ?: true,
        deadlineYear = deadlineYear?.toIntOrNull(),
        deadlineQuarter = deadlineQuarter?.toIntOrNull(),
        linkViewFromWindows = linkViewFromWindows,
        virtualLayoutUrl = virtualLayoutUrl,
        useInRies = useInRies == "1",
        showOnSite = showOnSite == "1",
        isApartments = isApartments == "1"
    )
}

// A bare file name without a path is placed into the "layout" folder
private fun buildCorrectUrl(url: String?): String {
    // The image is always requested at the W640H480 size.
    return VeltarioImage.create(
        filename = url,
        path = if (url != null && !url.contains("/")) "layout" else ""
    ).forSize(VeltarioImage.Size.W640H480)
}

/**
 * Joins city, district, street and house with ", " and skips null parts, so a city plus a street
 * alone gives two parts.
 */
private fun NewHouseFlatResponse.getAddress(): String {
    return ArrayList<String>().apply {
        add(city)
        district?.let(::add)
        street?.let(::add)
        house?.let(::add)
    }.joinToString(", ")
}

/**
 * Returns the file name of the first layouts2d entry whose objectId equals flatId and whose
 * fileName is not null, and otherwise returns String.empty().
 */
fun NewHouseFlatResponse.getLayoutShareholder(): String {
    val layouts = layouts2d
        ?.filter { layout -> layout.objectId == flatId }
        ?.mapNotNull { it.fileName }

    return layouts?.takeIf { it.isNotEmpty() }?.first()
        ?: String.empty()
}
