package com.quararo.ticketsries.dataspace.compilation

import com.veltario.models.data.ticket.compilation.Compilation
import com.veltario.models.mnemonic.compilation.ChannelType
import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName

data class CompilationsByTicketResponse(
    @SerializedName("selectionId")
    private var selectionId: Long,
    @SerializedName("channelType")
    private var channelType: Long,
    @SerializedName("entitiesType")
    private var entitiesType: String,
    @SerializedName("email")
    private var email: String?,
    @SerializedName("sendedAt")
    private var sendedAt: String?,
    @SerializedName("createdAt")
    private var createdAt: String,
    @SerializedName("sended")
    private var sended: Boolean,
    @SerializedName("objectsIds")
    private var objectsIds: List<Long>?,
    @SerializedName("newBuildingsObjectsIds")
    private var newBuildingsObjectsIds: List<Long>?,
    @SerializedName("objectsCount")
    private var objectsCount: Int,
    @SerializedName("newBuildingsCount")
    private var newBuildingsCount: Int,
) {
    /**
     * sendedAt is converted only when present, while createdAt is always parsed; both use the
     * "yyyy-MM-dd" pattern. The counts are copied as sent and are not derived from the id list
     * sizes.
     */
    fun toDomain() = Compilation(
        id = selectionId,
        channelType = ChannelType.get(channelType),
        entitiesType = entitiesType,
        email = email,
        sendedAt = sendedAt?.convertBySDF("yyyy-MM-dd"),
        createdAt = createdAt.convertBySDF("yyyy-MM-dd"),
        sended = sended,
        objectsIds = objectsIds ?: emptyList(),
        newBuildingsObjectsIds = newBuildingsObjectsIds ?: emptyList(),
        objectsCount = objectsCount,
        newBuildingsCount = newBuildingsCount,
    )
}
