/*
 * Turns a filter address into one labelled parameter. A land number, when present, is shown on its
 * own under the land label. Otherwise the present house number, corpus and building parts are
 * joined under the house label.
 */
package com.veltario.filter.mappers

import com.core.models.data.filter.Address
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class HouseToFilterParameterMapper(
    private val resourceManager: ResourceManager
) {

    fun transform(
        from: Address
    ): FilterParameter {

        val landNumber = from.landNumber
        // A non-null land number takes priority, and the house, corpus and building fields are
        // then ignored.
        return if (landNumber != null) {
            FilterParameter(
                name = resourceManager.getString(R.string.filter_by_land),
                value = landNumber
            )

        } else {
            // Only non-null parts are added, in the order house, corpus, building. With house
            // number 12, houseChar "b" and no corpus or building, the value is "12b". If all parts
            // are null, the value is empty.
            val value = mutableListOf<String>().apply {
                from.houseNumber?.let { houseNumber ->
                    add("$houseNumber${from.houseChar ?: ""}")
                }
                from.corpus?.let { corpus ->
                    add(resourceManager.getString(R.string.filter_corpus, corpus))
                }
                from.building?.let { building ->
                    add(resourceManager.getString(R.string.filter_building, building))
                }
            }

            FilterParameter(
                name = resourceManager.getString(R.string.shared_house_simple),
                value = value.joinToString(", ")
            )
        }
    }

}
