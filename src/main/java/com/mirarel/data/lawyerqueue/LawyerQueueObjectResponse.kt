/*
 * Gson-bound address; missing JSON keys leave id 0 and text fields null, passed on unchanged.
 */
package com.mirarel.data.lawyerqueue

import com.google.gson.annotations.SerializedName

class LawyerQueueObjectResponse {

    @SerializedName("house_num")
    private var houseNumber: String? = null

    @SerializedName("id")
    private var id: Long = 0L

    @SerializedName("street")
    private var street: String? = null

    fun toDomain() = LawyerQueueObject(
        id = id,
        street = street,
        houseNumber = houseNumber
    )
}
