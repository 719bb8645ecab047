/*
 * Builds a one-line text summary of a flat from a resource template. It picks the studio template,
 * which has no room count, when isStudio is set and the general template otherwise.
 */
@file:JvmName("NewHouseFlatKt")

package com.veltario.models.data.newcomplex.flat

import com.core.models.R
import com.core.stuffs.resources.ResourceManager

fun NewHouseFlat.getDescription(resourceManager: ResourceManager): String =
    if (isStudio) {
        resourceManager.getString(
            R.string.flat_description_studio,
            area,
            "$floor/$floors",
            areaPrice.toString(),
            areaPrice.currency.symbol.toString()
        )
    } else {
        resourceManager.getString(
            R.string.flat_description,
            rooms,
            area,
            "$floor/$floors",
            areaPrice.toString(),
            areaPrice.currency.symbol.toString()
        )
    }
