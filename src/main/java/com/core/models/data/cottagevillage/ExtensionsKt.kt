/*
 * Extension functions that turn a CottageVillage's nullable fields into display strings through
 * ResourceManager string resources. Each function reads only the village and its arguments, so
 * they can be called in any order. The three param-based builders share one pattern: they look up
 * the village's ids in the given params list, format each match and join the results with spaces.
 * Any that are absent or empty give a shorter text or an empty result rather than failing.
 */
package com.core.models.data.cottagevillage

import com.core.models.R
import com.core.models.data.cottagevillage.param.CottageVillageParam
import com.core.models.data.currency.Currency
import com.core.models.data.currency.getFormattedPrice
import com.core.models.data.currency.minPricePattern
import com.core.models.mnemonics.estate.CottageVillageCategory
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase

/**
 * Builds the address from the trakt item and the district name, dropping whichever is null and
 * joining the rest with ", ". For example, a trakt with no distance and a district gives "trakt,
 * district", and with both null the result is an empty string.
 */
fun CottageVillage.getAddress(resourceManager: ResourceManager): String {
    val traktItem = traktName?.let {
        // The distance is added only when there is a trakt name; a distance with no trakt name is
        // ignored.
        if (distanceToCenter != null) {
            val distanceToDistrict = resourceManager.getString(
                R.string.objects_cottages_distance_to_center,
                distanceToCenter,
            )
            resourceManager.getString(R.string.shared_two_item, it, distanceToDistrict)
        } else {
            it
        }
    }
    return mutableListOf(traktItem, districtName)
        .filterNotNull()
        .joinToString()
}

fun CottageVillage.getFormattedMinPrice(resourceManager: ResourceManager, currency: Currency): String =
    resourceManager.getString(
        currency.minPricePattern,
        currency.getFormattedPrice(price),
        currency.symbol.orEmpty(),
    )

/**
 * Combines a land-area range with the names of the selected estate types, comma-separated.
 */
fun CottageVillage.getCottageAreasWithTypes(
    resourceManager: ResourceManager,
    selectedTypes: List<EstateType>,
): String {
    // The range is shown only when both bounds are present; a single known bound is dropped.
    val area: String = if (minLandArea != null && maxLandArea != null) {
        resourceManager.getString(R.string.shared_object_land_area, minLandArea, maxLandArea)
    } else {
        String.empty()
    }
    val types = selectedTypes.joinToString {
        resourceManager.getString(it.stringRes).lowCase()
    }
    // With both parts the result is "area, types"; with only one part, that part is returned
    // alone.
    return when {
        area.isNotEmpty() && selectedTypes.isNotEmpty() -> {
            listOf(area, types).joinToString()
        }
        area.isNotEmpty() -> {
            area
        }
        types.isNotEmpty() -> {
            types
        }
        else -> {
            String.empty()
        }
    }
}

/**
 * Returns label-value pairs in a fixed order: category first, then allowed land usage, each
 * included only when its value is present.
 */
fun CottageVillage.getCharacteristics(resourceManager: ResourceManager): List<Pair<String, String>> {
    return buildList {
        if (category != null) {
            add(
                resourceManager
                    .getString(R.string.objects_cottage_village_characteristics_category)
                    .to(resourceManager.getString(CottageVillageCategory[category].stringRes)),
            )
        }

        if (landType.isNotEmpty()) {
            add(
                resourceManager
                    .getString(R.string.objects_cottage_village_characteristics_allowed_usage)
                    .to(landType),
            )
        }
    }
}

/**
 * Puts the formatted characteristic names before the road text. For ids [3, 1] matching params "A"
 * and "B", the result is "fmt(A) fmt(B) road".
 */
fun CottageVillage.buildCharacteristicField(
    params: List<CottageVillageParam>,
    resourceManager: ResourceManager,
): String {
    return roadName?.let {
        resourceManager.getString(R.string.objects_cottage_village_road, it.lowCase())
    }.orEmpty().run {
        // Ids with no matching param are skipped, and the output follows the order of the ids, not
        // of params.
        characteristicIds?.takeIf { ids ->
            ids.isNotEmpty()
        }?.mapNotNull { id ->
            params.find { it.id == id }
        }?.joinToString(
            separator = " ",
            postfix = " $this",
        ) {
            resourceManager.getString(
                R.string.shared_characteristic,
                it.name.lowCase(),
            )
        } ?: this
    }
}

/**
 * Gives an empty string when infrastructureIds is null or empty; otherwise returns the formatted
 * names of the matching params, separated by spaces.
 */
fun CottageVillage.buildInfrastructureField(
    params: List<CottageVillageParam>,
    resourceManager: ResourceManager,
): String = infrastructureIds?.takeIf { ids ->
    ids.isNotEmpty()
}?.mapNotNull { id ->
    params.find { it.id == id }
}?.joinToString(
    separator = " ",
) {
    resourceManager.getString(R.string.shared_characteristic, it.name.lowCase())
}.orEmpty()

/**
 * Follows the same matching and joining rules as buildInfrastructureField, but uses
 * communicationIds.
 */
fun CottageVillage.buildCommunicationsField(
    params: List<CottageVillageParam>,
    resourceManager: ResourceManager,
): String = communicationIds?.takeIf { ids ->
    ids.isNotEmpty()
}?.mapNotNull { id ->
    params.find { it.id == id }
}?.joinToString(
    separator = " ",
) {
    resourceManager.getString(R.string.shared_characteristic, it.name.lowCase())
}.orEmpty()
