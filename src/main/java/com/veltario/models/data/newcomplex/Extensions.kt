/*
 * Turns domain NewComplex, FlatsRooms and NewHouseFlat values into display text and preview
 * models. Address texts join the non-null parts with ", ". getDeadline formats a deadline range
 * through string resources, and getNewComplexDescription combines it with readiness and developer
 * text. Every text lookup goes through a ResourceManager that the caller passes in.
 */
package com.veltario.models.data.newcomplex

import com.core.models.R
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.space.data.newcomplex.FlatsRooms
import com.core.models.space.data.newcomplex.NewComplex
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.newcomplex.flat.NewHouseFlat

fun NewComplex.getAllObjectPhotos() = photos.map { ObjectImage(it, ObjectImageType.PHOTO) }

/**
 * Null parts are skipped, so a complex with only a city and a name gives those two joined by one
 * comma, with no empty gaps.
 */
val NewComplex.address: String get() = listOfNotNull(city, district, street, name).joinToString()

val NewComplex.addressWithoutName: String get() = listOfNotNull(city, district, street).joinToString()

/**
 * The same texts as address and addressWithoutName, for callers that read them as functions.
 */
@JvmName("getAddressText")
fun NewComplex.getAddress(): String = address

@JvmName("getAddressWithoutNameText")
fun NewComplex.getAddressWithoutName(): String = addressWithoutName

/**
 * Returns null when deadLinesByEntrances is null. Each end becomes the formatted quarter-and-year
 * text when both values are Long. Otherwise it falls back to the bare year.
 */
fun NewComplex.getDeadline(resourceManager: ResourceManager) =
    this.deadLinesByEntrances?.run {

        val minDeadline = (minDeadlineQuarter as? Long)?.let { quarter ->
            (minDeadlineYear as? Long)?.let { year ->
                resourceManager.getString(R.string.shared_deadLines, quarter, year)
            }
        } ?: minDeadlineYear

        val maxDeadline = (maxDeadlineQuarter as? Long)?.let { quarter ->
            (maxDeadlineYear as? Long)?.let { year ->
                resourceManager.getString(R.string.shared_deadLines, quarter, year)
            }
        } ?: maxDeadlineYear

        // Gives "min - max" when both ends exist and differ. When the ends are equal, or min is
        // null, it gives max alone as text. For example, min and max both quarter 2 of the same
        // year give just one string.
        minDeadline?.let {
            (if (maxDeadline != null) "$minDeadline - $maxDeadline" else null).takeIf { minDeadline != maxDeadline }
        } ?: maxDeadline?.toString()
    }

/**
 * Builds a comma-separated line from up to two parts. The first is the readiness text when
 * genPlanLeased is true, otherwise the deadline text if there is one. The second is the developer
 * text when developer is not null. With neither part it returns an empty string.
 */
fun NewComplex.getNewComplexDescription(resourceManager: ResourceManager): String {
    val parts: MutableList<String> = mutableListOf()

    if (genPlanLeased) parts.add(resourceManager.getString(R.string.shared_house_is_ready))
    else getDeadline(resourceManager)?.let { deadline ->
        parts.add(resourceManager.getString(R.string.estate_deadline, deadline))
    }

    developer?.let { parts.add(resourceManager.getString(R.string.objects_new_complex_builder, it)) }

    return parts.joinToString(separator = ", ")
}

/**
 * Returns null only when flatsCount is 0 while both minPrice and minArea are present. Every other
 * case yields a preview with price and area passed through orZero and a null currency symbol
 * turned into empty text. numRooms 0 marks a studio.
 */
fun FlatsRooms.getFlatsPreviewUi(currencySymbol: String?): FlatsByRoomsPreviewUi? =
    if (flatsCount == 0 && minPrice != null && minArea != null) {
        null
    } else {
        FlatsByRoomsPreviewUi(
            count = flatsCount,
            minPrice = minPrice.orZero(),
            minSquare = minArea.orZero(),
            currencySymbol = currencySymbol.orEmpty(),
            isStudio = numRooms == 0,
            room = numRooms,
            isApartment = isApartments
        )
    }

 /**
  * Joins a flat's city, district and street the same way as NewComplex.addressWithoutName.
  */
 val NewHouseFlat.address: String get() = listOfNotNull(city, district, street).joinToString()
