/*
 * Groups duplicate-check results into three ObjectDoubles sets: estates, new houses, agencies.
 */
package com.mirarel.business.shows

class CheckDoubles(
    val estates: ObjectDoubles,
    val newHouses: ObjectDoubles,
    private val agencies: ObjectDoubles,
)
