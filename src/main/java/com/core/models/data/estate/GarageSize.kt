/*
 * Holds three optional garage dimensions, each null when not known.
 */
package com.core.models.data.estate

data class GarageSize(
        val height: Float? = null,
        val width: Float? = null,
        val length: Float? = null
)
