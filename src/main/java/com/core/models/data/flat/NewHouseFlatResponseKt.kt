package com.core.models.data.flat

import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromAPItoBoolean
import com.veltario.glide.VeltarioImage

/**
 * Non-numeric price, floors or discount throw here, as does any missing lateinit key.
 */
fun NewHouseFlatResponse.toDomain(): NewHouseFlat {
    // The square price is truncated, so 5000000 / 50 gives 100000, and a zero square leaves
    // squareTotal null.
    return NewHouseFlat(
        id = flatId.toLongOrNull() ?: 0,
        newHouseId = newHouseId.ifEmpty { "0" },
        section = section?.toIntOrNull() ?: 0,
        floors = floor.toIntOrNull() ?: floors.toInt(),
        floorsTotal = floors.trim().toInt(),
        entrance = 0,
        price = price.toLong(),
        status = EstateStatus.get(status),
        hasDiscount = hasDiscount == "1",
        priceDiscount = priceDiscount?.toLong() ?: 0,
        rooms = rooms,
        isStudio = isStudio == "1",
        squareTotal = square.toFloatOrNull()?.let { square -> square.takeIf { it != 0f } },
        squarePrice = (price.toFloat() / square.toFloat()).toLong(),
        layoutUrl = buildCorrectUrl(if (secondary != "1") layout else getLayoutShareholder()),
        isSecondary = secondary == "1",
        fromContractor = fromContractor == "1",
        ceilingHeight = ceilingHeight?.toFloatOrNull()?.toString() ?: "—",
        decoration = decoration,
        materialWindow = materialWindow,
        isWanted = isWanted,
        link = link,
        isFavoriteLoading = false,
        isCompareLoading = false,
        isFavorite = isFavorite == true,
        isCompared = isCompared == true,
        newcomplexName = newcomplexName,
        newcomplexId = newcomplexId?.toLongOrNull(),
        newHouseName = newHouseName.orEmpty(),
        address = getAddress(),
        currencySymbol = currencySymbol.orEmpty(),
        cityId = cityId,
        sectionName = sectionName,
        flatLink = flatLink,
        commission = commission?.commission,
        isCommissionPercent = commission?.is_percent != "0",
        specialist = specialist?.toDomain(),
        layoutPlanImage = floorPlan?.plan?.url?.let { VeltarioImage.createFrom(it) },
        flatNumber = flatNumber,
        isActive = isActive?.fromAPItoBoolean() ?: true,
        deadlineYear = deadlineYear?.toIntOrNull(),
        deadlineQuarter = deadlineQuarter?.toIntOrNull(),
        viewFromWindowsUrl = linkViewFromWindows,
        virtualLayoutUrl = virtualLayoutUrl,
        isUseInRies = useInRies == "1",
        isShowOnSite = showOnSite == "1",
        isApartments = isApartments == "1"
    )
}

// A bare file name without a path is placed into the "layout" folder
private fun buildCorrectUrl(url: String?): String {
    return VeltarioImage.create(
        url = url,
        secondPart = if (url != null && !url.contains("/")) "layout" else ""
    ).forSize(VeltarioImage.Size.W640H480)
}

/**
 * City always comes first, and a null district, street or house is left out.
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
 * Returns the first file name of a 2D layout whose objectId equals flatId, or an empty string.
 */
fun NewHouseFlatResponse.getLayoutShareholder(): String {
    val layouts = layouts2d
        ?.filter { layout -> layout.objectId == flatId }
        ?.mapNotNull { it.fileName }

    return layouts?.takeIf { it.isNotEmpty() }?.first()
        ?: String.empty()
}
