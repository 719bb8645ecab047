/*
 * Holds the maximum allowed title length as a domain value.
 */
package com.veltario.models.data.ads.premium.params

data class TitleParams(
    val maxLength: Int
)
