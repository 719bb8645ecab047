/*
 * Extension helpers that turn a NewComplex into display values: a deadline label, comma-joined
 * addresses, flat summaries per room count and a photo list. The five flat-summary functions share
 * one pattern and return null unless count, minimum price and minimum area are all present and
 * positive. A separate list extension turns schema responses into house shapes, each with a
 * bounding-box center.
 */
package com.core.models.data.newcomplex

import com.core.models.R
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.newcomplex.scheme.NewHouseCoordinates
import com.core.models.data.newhouses.SchemaGpResponse
import com.core.stuffs.data.Point
import com.core.stuffs.resources.ResourceManager

/**
 * A ready house wins over any deadline. Otherwise both quarter and year must be present, or the
 * result is null. The resource gets quarter as the first argument and year as the second.
 */
fun NewComplex.getDeadline(resourceManager: ResourceManager): String? =
    if (houseIsReady == true)
        resourceManager.getString(R.string.shared_house_is_ready)
    else
        deadlineYear?.toInt()?.let { year ->
            deadlineQuarter?.toInt()?.let { quarter ->
                resourceManager.getString(R.string.shared_deadline, quarter, year)
            }
        }

/**
 * Null parts are dropped and the rest joined with the default ", " separator, so city A, null
 * district, street B and name C give "A, B, C". If all parts are null the result is an empty
 * string.
 */
fun NewComplex.getAddress(): String = listOfNotNull(city, district, street, name).joinToString()

fun NewComplex.getAddressWithoutName(): String = listOfNotNull(city, district, street).joinToString()

/**
 * The studio summary uses room 1 with isStudio set, so readers must check isStudio to tell it from
 * one-room flats. A missing, zero or negative value gives null; for example, count 5 with a
 * minimum price of 0.
 */
fun NewComplex.getStudioFlatsView(currencySymbol: String): FlatsByRoomsPreviewUi? {
    return studioFlatsCount?.toInt()?.let { studioFlatsCount ->
        studioPriceMin?.toFloat()?.let { studioPriceMin ->
            studioSquareMin?.toFloat()?.let { studioSquareMin ->
                takeIf { studioFlatsCount > 0 && studioPriceMin > 0 && studioSquareMin > 0 }?.let {
                    FlatsByRoomsPreviewUi(studioFlatsCount, studioPriceMin, studioSquareMin, currencySymbol, isStudio = true, room = 1)
                }
            }
        }
    }
}

fun NewComplex.getOneRoomFlatsView(currencySymbol: String): FlatsByRoomsPreviewUi? {
    return oneRoomFlatsCount?.toInt()?.let { oneRoomFlatsCount ->
        oneRoomPriceMin?.toFloat()?.let { oneRoomPriceMin ->
            oneRoomSquareMin?.toFloat()?.let { oneRoomSquareMin ->
                takeIf { oneRoomFlatsCount > 0 && oneRoomPriceMin > 0 && oneRoomSquareMin > 0 }?.let {
                    FlatsByRoomsPreviewUi(oneRoomFlatsCount, oneRoomPriceMin, oneRoomSquareMin, currencySymbol, room = 1)
                }
            }
        }
    }
}

fun NewComplex.getTwoRoomsFlatsView(currencySymbol: String): FlatsByRoomsPreviewUi? {
    return twoRoomsFlatsCount?.toInt()?.let { twoRoomsFlatsCount ->
        twoRoomsPriceMin?.toFloat()?.let { twoRoomsPriceMin ->
            twoRoomsSquareMin?.toFloat()?.let { twoRoomsSquareMin ->
                takeIf { twoRoomsFlatsCount > 0 && twoRoomsPriceMin > 0 && twoRoomsSquareMin > 0 }?.let {
                    FlatsByRoomsPreviewUi(twoRoomsFlatsCount, twoRoomsPriceMin, twoRoomsSquareMin, currencySymbol, room = 2)
                }
            }
        }
    }
}

fun NewComplex.getThreeRoomsFlatsView(currencySymbol: String): FlatsByRoomsPreviewUi? {
    return threeRoomsFlatsCount?.toInt()?.let { threeRoomsFlatsCount ->
        threeRoomsPriceMin?.toFloat()?.let { threeRoomsPriceMin ->
            threeRoomsSquareMin?.toFloat()?.let { threeRoomsSquareMin ->
                takeIf { threeRoomsFlatsCount > 0 && threeRoomsPriceMin > 0 && threeRoomsSquareMin > 0 }?.let {
                    FlatsByRoomsPreviewUi(threeRoomsFlatsCount, threeRoomsPriceMin, threeRoomsSquareMin, currencySymbol, room = 3)
                }
            }
        }
    }
}

fun NewComplex.getFourRoomsFlatsView(currencySymbol: String): FlatsByRoomsPreviewUi? {
    return fourRoomsFlatsCount?.toInt()?.let { fourRoomsFlatsCount ->
        fourRoomsPriceMin?.toFloat()?.let { fourRoomsPriceMin ->
            fourRoomsSquareMin?.toFloat()?.let { fourRoomsSquareMin ->
                takeIf { fourRoomsFlatsCount > 0 && fourRoomsPriceMin > 0 && fourRoomsSquareMin > 0 }?.let {
                    FlatsByRoomsPreviewUi(fourRoomsFlatsCount, fourRoomsPriceMin, fourRoomsSquareMin, currencySymbol, room = 4)
                }
            }
        }
    }
}

/**
 * The main photo, when present, goes ahead of the list. Entries are not deduplicated, so a main
 * photo also found in photoUrls appears twice.
 */
fun NewComplex.getAllObjectPhotos(): List<ObjectImage> {
    val photoUrls = when (mainPhoto) {
        null -> photoUrls
        else -> arrayListOf(mainPhoto).also { it.addAll(photoUrls) }
    }
    return photoUrls.map { ObjectImage(it, ObjectImageType.PHOTO) }
}

/**
 * Null or empty input gives null, not an empty list. Each response becomes one shape whose area
 * points keep the input order, with element 0 read as x and element 1 as y.
 */
fun List<SchemaGpResponse>?.toNewHouseCoordinates(): List<NewHouseCoordinates>? {
    return takeUnless { it.isNullOrEmpty() }?.map {
        val polygons = mutableListOf<Point>()
        // The extremes start at opposite ends of the float range so that the first point sets
        // them. -MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float. With no
        // coords the two sums cancel and the center is (0, 0).
        var maxX = -Float.MAX_VALUE
        var minX = Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        it.coords.forEach { coord ->
            val x = coord[0].toFloat()
            val y = coord[1].toFloat()
            maxX = maxOf(x, maxX)
            minX = minOf(x, minX)
            maxY = maxOf(y, maxY)
            minY = minOf(y, minY)
            polygons.add(Point(x, y))
        }
        // The center is the middle of the bounding box, not the mean of the points: (0,0), (4,0)
        // and (4,2) give (2, 1).
        NewHouseCoordinates(
            id = it.newHouseId.toLong(),
            centerPoint = Point((maxX + minX) / 2, (maxY + minY) / 2),
            areaPoints = polygons
        )
    }
}
