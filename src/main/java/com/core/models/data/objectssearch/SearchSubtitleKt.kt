/*
 * Turns each SearchSubtitle case into display text through an exhaustive when. SubtitleWithCount
 * picks a plural for flats in complexes, complexes, villages or objects, then lets
 * buildCountMessage format it. The two plain-count cases pass count as both plural quantity and
 * argument. Error cases map to a fixed string, and SubtitleWithSomeText returns its text
 * unchanged.
 */
@file:JvmName("SearchSubtitleKt")

package com.core.models.data.objectssearch

import android.content.Context
import android.content.res.Resources

import com.core.models.R
import com.core.models.data.filter.buildCountMessage
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ResourceManager

import java.text.NumberFormat

fun SearchSubtitle.buildCountText(
    resources: Resources,
    context: Context
): String {
    return when (this) {

        is SubtitleWithCount -> {

            val objectsCountRes: Int = when {

                // The object-type check comes before isCottageVillage, so a NEW_HOUSES object type
                // wins even for a cottage village. The flats-in-complexes wording is chosen only
                // when newComplexFlatsCount is present.
                estateCount.objectType == ObjectClass.NEW_HOUSES -> {
                    if (estateCount.newComplexFlatsCount != null) {
                        R.plurals.plural_x_flats_in_x_jk
                    } else {
                        R.plurals.plural_x_complexes_short
                    }
                }

                isCottageVillage -> R.plurals.plural_x_villages

                // Reached only when objectType is not NEW_HOUSES and the subtitle is not a cottage
                // village; here the separate type field decides.
                estateCount.type == EstateClass.NEW_HOUSES -> {
                    R.plurals.plural_x_complexes
                }

                else -> R.plurals.plural_x_objects
            }

            // A new ResourceManager and the default-locale NumberFormat are built on each call and
            // handed to buildCountMessage.
            estateCount.buildCountMessage(
                objectsCountRes,
                ResourceManager(context),
                NumberFormat.getInstance()
            )
        }

        is SubtitleNewHouseWithCount -> {
            val objectsCountRes: Int = R.plurals.plural_x_flats
            // count is inserted as a plain Int, without the NumberFormat grouping used by the
            // simple count subtitle; for example 1 selects the singular form.
            resources.getQuantityString(objectsCountRes, count, count)
        }

        is SubtitleCottageQueueItemCount -> {
            val objectsCountRes: Int = R.plurals.plural_x_areas
            resources.getQuantityString(objectsCountRes, count, count)
        }

        is SubtitleWithStatus -> {
            val res: Int = when (status) {
                SearchSubtitleStatus.PAINT_HINT -> R.string.map_paint
                SearchSubtitleStatus.LOADING_OBJECTS -> R.string.shared_loading_objects
                SearchSubtitleStatus.SHOW_COUNT -> R.plurals.plural_x_objects
                SearchSubtitleStatus.NETWORK_CONNECT_ERROR -> R.string.errors_connection
                SearchSubtitleStatus.SERVICE_ERROR -> R.string.errors_service_is_not_available_short
            }
            resources.getString(res)
        }

        is SubtitleWithError -> {
            // isNetworkError decides the message: network failures show the connection text, and
            // any other throwable shows the short service-unavailable text.
            val isNoInternet = this.error.isNetworkError()
            val errorStrRes: Int = if (isNoInternet) {
                R.string.errors_connection
            } else {
                R.string.errors_service_is_not_available_short
            }

            resources.getString(errorStrRes)
        }

        is SubtitleWithSomeText -> {
            this.text
        }
    }
}
