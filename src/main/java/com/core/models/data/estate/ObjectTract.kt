/*
 * Gson model of an id and a name, nested in ObjectDistrict.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class ObjectTract {
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("name")
    val name: String? = null
}
