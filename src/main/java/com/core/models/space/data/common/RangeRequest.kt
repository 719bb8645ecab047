/*
 * Gson-serialized lower and upper bounds of type T, and either bound may be null.
 */
package com.core.models.space.data.common

import com.google.gson.annotations.SerializedName

class RangeRequest<T>(
    @SerializedName("min")
    private val min: T?,

    @SerializedName("max")
    private val max: T?
)
