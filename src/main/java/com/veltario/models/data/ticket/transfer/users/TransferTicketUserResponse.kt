/*
 * Gson-parsed user entry from the server, converted into the immutable domain model.
 */
package com.veltario.models.data.ticket.transfer.users

import com.google.gson.annotations.SerializedName

data class TransferTicketUserResponse(
    @SerializedName("id") private var id: Long,
    @SerializedName("fullName") private var fullName: String,
    @SerializedName("photo") private var photo: String?,
    @SerializedName("position") private var position: String,
) {
    /**
     * Copies all four fields one to one into TransferTicketUser; a null photo stays null.
     */
    fun toDomain() = TransferTicketUser(id, fullName, photo, position)
}
