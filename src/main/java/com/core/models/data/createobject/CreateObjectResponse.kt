/*
 * Gson-mapped response to an object creation, turned into a CreatedObject domain value.
 */
package com.core.models.data.createobject

import com.core.models.mnemonics.estate.EstateStatus
import com.google.gson.annotations.SerializedName

class CreateObjectResponse {
    @SerializedName("object_id")
    private var objectId: Long = 0

    @SerializedName("status")
    private var status: String? = null

    /**
     * A missing status stays null; otherwise EstateStatus.get resolves the string.
     */
    fun toCreatedObject(): CreatedObject {
        return CreatedObject(
            id = objectId,
            status = status?.let { EstateStatus.get(it) }
        )
    }
}
