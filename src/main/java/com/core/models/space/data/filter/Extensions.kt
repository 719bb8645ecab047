/*
 * Maps selected streets, districts or directions to their id lists for a request. Each returns
 * null rather than an empty list when nothing is selected.
 */
package com.core.models.space.data.filter

import com.core.models.data.filter.Direction
import com.core.models.data.filter.District
import com.core.models.data.filter.Street

fun List<Street>.toStreetRequest(): List<Long>? =
    map { it.id }
        .takeIf { it.isNotEmpty() }

fun List<District>.toDistrictRequest(): List<Long>? =
    map { it.id }
        .takeIf { it.isNotEmpty() }

fun List<Direction>.toDirectionRequest(): List<Long>? =
    map { it.id }
        .takeIf { it.isNotEmpty() }
