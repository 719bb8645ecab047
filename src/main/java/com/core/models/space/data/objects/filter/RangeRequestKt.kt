@file:JvmName("RangeRequestKt")

package com.core.models.space.data.objects.filter

import com.core.models.data.filter.Range
import com.core.models.space.data.common.RangeRequest

/**
 * Both bounds open means no filter, so null is returned instead of an empty range.
 */
fun <T> Range<T>.toRequest(): RangeRequest<T>? =
    if (from == null && to == null) null else RangeRequest(min = from, max = to)
