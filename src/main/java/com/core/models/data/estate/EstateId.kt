package com.core.models.data.estate

/**
 * Ids of objects and of their cities are plain server ids.
 */
typealias EstateId = Long

typealias CityId = Long
