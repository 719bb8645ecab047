package com.core.models.data.filter

import java.io.Serializable

/**
 * A bound pair for filters; either end may be absent (Range(null, null) is "no limit").
 */
data class Range<T>(
    val from: T?,
    val to: T?
) : Serializable
