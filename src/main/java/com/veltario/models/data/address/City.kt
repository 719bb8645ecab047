/*
 * Declares one top-level constant, a default city id of 1.
 */
package com.veltario.models.data.address

val DEFAULT_SPACE_CITY_ID: Long = 1
