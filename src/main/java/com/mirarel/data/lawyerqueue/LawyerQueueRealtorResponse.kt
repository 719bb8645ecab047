/*
 * Gson-bound realtor; missing JSON keys leave id 0 and name null.
 */
package com.mirarel.data.lawyerqueue

import com.google.gson.annotations.SerializedName

class LawyerQueueRealtorResponse {

    @SerializedName("id")
    private var id: Long = 0L

    @SerializedName("fio")
    private var name: String? = null

    fun toDomain() = LawyerQueueRealtor(
        id = id,
        name = name
    )
}
