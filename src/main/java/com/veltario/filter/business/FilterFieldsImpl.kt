package com.veltario.filter.business

/**
 * Names of the coordinate fields a "near me" area or a drawn polygon is matched against, per
 * estate class. Each is the JSON pair of the latitude and longitude fields.
 */
object FilterFieldsImpl {
    const val nearCoordFlatsField = "[\"la\", \"lo\"]"
    const val nearCoordNewHouseField = "[\"la\", \"lo\"]"
    const val nearCoordOtherField = "[\"la\", \"lo\"]"
}
