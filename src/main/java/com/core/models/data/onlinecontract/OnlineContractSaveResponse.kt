/*
 * Gson-mapped reply to an online contract save that turns the server's update and create flags
 * into an OnlineContractSave; equals, hashCode and toString use only these two flags.
 */
package com.core.models.data.onlinecontract

import com.google.gson.annotations.SerializedName

class OnlineContractSaveResponse {

    @SerializedName("update")
    private var update: Boolean = false

    @SerializedName("create")
    private var create: Boolean = false

    /**
     * Changed on update, or on create only when fields are not empty: update=false, create=true,
     * isFieldsEmpty=true gives false.
     */
    fun toDomain(
        isFieldsEmpty: Boolean
    ) = OnlineContractSave(update || (create && !isFieldsEmpty))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineContractSaveResponse) return false

        if (update != other.update) return false
        if (create != other.create) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (update) 1 else 0
        result = 31 * result + if (create) 1 else 0
        return result
    }


    override fun toString(): String {
        return "OnlineContractSaveResponse(update=$update, create=$create)"
    }


}
