/*
 * Turns counts and deadline bounds into display text, reading strings and plurals through
 * ResourceManager. Both button-text builders make the same choice: a positive value picks a plural
 * pattern for a count-message builder, and zero or less picks a plain label with no number. They
 * differ only in the type field compared with NEW_HOUSES and the builder they call.
 */
package com.core.models.data.filter

import com.core.models.R
import com.core.models.data.common.Count
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.network.CountData
import com.core.stuffs.resources.ResourceManager
import java.text.NumberFormat

/**
 * An empty string never reaches toInt(), which would throw on it: the count becomes 0 and the
 * flats' count null.
 */
fun CountData.toDomain() = Count(
    value = count.takeIf { !it.isNullOrEmpty() }?.toInt() ?: 0,
    countFlats = newComplexFlatsCount.takeIf { !it.isNullOrEmpty() }?.toInt()
)

fun SearchFilterCount.getButtonCountText(
    isCottageVillage: Boolean,
    resourceManager: ResourceManager,
    numberFormat: NumberFormat
): String {
    val isNewHouses = type == EstateClass.NEW_HOUSES
    val hasNewComplexFlatsCount = newComplexFlatsCount != null

    return if (value > 0) {
        buildCountMessage(
            pattern = when {
                // Order matters here. The new-houses checks come before isCottageVillage, so a
                // new-houses count ignores the cottage flag. The flats-in-complexes plural is used
                // only when a flats count is present.
                isNewHouses && hasNewComplexFlatsCount -> R.plurals.plural_show_x_flats_in_x_jk
                isNewHouses -> R.plurals.plural_show_x_complexes
                isCottageVillage -> R.plurals.plural_show_x_villages
                else -> R.plurals.plural_show_x_objects
            },
            resources = resourceManager,
            numberFormat = numberFormat
        )
    } else {
        resourceManager.getString(
            when {
                isNewHouses -> R.string.shared_show_new_complex
                isCottageVillage -> R.string.shared_show_cottage_village
                else -> R.string.shared_show_objects
            }
        )
    }
}

fun SearchFilterCount.getSpaceButtonCountText(
    isCottageVillage: Boolean,
    resourceManager: ResourceManager,
    numberFormat: NumberFormat
): String {
    // The branching is the same as in getButtonCountText, but the type comes from objectType
    // compared with ObjectClass.
    val isNewHouses = objectType == ObjectClass.NEW_HOUSES
    val hasNewComplexFlatsCount = newComplexFlatsCount != null

    return if (value > 0) {
        buildSpaceCountMessage(
            pattern = when {
                isNewHouses && hasNewComplexFlatsCount -> R.plurals.plural_show_x_flats_in_x_jk
                isNewHouses -> R.plurals.plural_show_x_complexes
                isCottageVillage -> R.plurals.plural_show_x_villages
                else -> R.plurals.plural_show_x_objects
            },
            resources = resourceManager,
            numberFormat = numberFormat
        )
    } else {
        resourceManager.getString(
            when {
                isNewHouses -> R.string.shared_show_new_complex
                isCottageVillage -> R.string.shared_show_cottage_village
                else -> R.string.shared_show_objects
            }
        )
    }
}

/**
 * For example, hasReady true with equal years and quarters 2 and 4 gives the ready label, then ";
 * ", then a deadline string with quarter text "2 - 4".
 */
fun getDeadline(
    resource: ResourceManager,
    hasReady: Boolean,
    minYear: Int,
    minQuarter: Int,
    maxYear: Int,
    maxQuarter: Int
): String {
    val arrayList: MutableList<String> = ArrayList()
    if (hasReady) {
        arrayList.add(resource.getString(R.string.objects_flats_group_is_ready))
    }
    // An Int.MAX_VALUE minimum or a non-positive maximum means there are no usable bounds, so no
    // span is added. If hasReady is also false, the result is an empty string.
    if (minYear != Int.MAX_VALUE && minQuarter != Int.MAX_VALUE && maxYear > 0 && maxQuarter > 0) {
        // Different years give two full deadline strings joined by " - ", and each end keeps its
        // own quarter.
        if (minYear != maxYear) {
            arrayList.add(
                "${getDeadlineString(resource, minYear, minQuarter.toString())} - ${
                    getDeadlineString(
                        resource,
                        maxYear,
                        maxQuarter.toString()
                    )
                }"
            )
        } else if (minQuarter != maxQuarter) {
            arrayList.add(
                getDeadlineString(
                    resource,
                    minYear,
                    "$minQuarter - $maxQuarter"
                )
            )
        } else {
            // The same year and quarter collapse into one deadline string.
            arrayList.add(
                getDeadlineString(
                    resource,
                    minYear,
                    minQuarter.toString()
                )
            )
        }
    }
    return arrayList.joinToString(separator = "; ")
}

/**
 * The quarter is passed as text, so a single value or a span fits the same resource.
 */
private inline fun getDeadlineString(resource: ResourceManager, year: Int, quarter: String) =
    resource.getString(R.string.objects_flats_group_deadline, quarter, year)
