/*
 * Gson-serializable filter value whose "min" key defaults to four.
 */
package com.core.models.space.data.objects.filter

import com.google.gson.annotations.SerializedName

class FourRoom(
    @SerializedName("min") private val min: Int = 4
)
