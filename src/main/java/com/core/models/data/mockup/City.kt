/*
 * Fallback location constants: the default city's id, its coordinates and a City built on
 * DEFAULT_COUNTRY, plus the list of city ids where flats heating is available.
 */
package com.core.models.data.mockup

import com.core.models.data.city.City
import com.core.models.data.coordinates.LatLng

val DEFAULT_CITY_ID = 23L

val DEFAULT_CITY_LOCATION: LatLng = LatLng(57.115494f, 65.56859f)


val DEFAULT_CITY = City(
    id = DEFAULT_CITY_ID,
    title = "Тюмень",
    coordinates = DEFAULT_CITY_LOCATION,
    country = DEFAULT_COUNTRY
)


val CITY_ID_KALININGRAD = 218L

val AVAILABLE_CITIES_WITH_FLATS_HEATING = listOf(CITY_ID_KALININGRAD)
