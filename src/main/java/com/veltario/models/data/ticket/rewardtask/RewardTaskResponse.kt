package com.veltario.models.data.ticket.rewardtask

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class RewardTaskResponse(

    @SerializedName("id")
    private var id: Long? = null,

    @SerializedName("status")
    private var status: StatusResponse? = null,

    @SerializedName("substatus")
    private var substatus: StatusResponse? = null,

    @SerializedName("createdAt")
    private var createdAt: String? = null,

    @SerializedName("responsible")
    private var responsible: ResponsibleResponse? = null

) {
    /**
     * status keeps the StatusResponse title, while substatus keeps its name. createdAt is parsed
     * as yyyy-MM-dd'T'HH:mm:ss in UTC, and a null createdAt gives a null date.
     */
    fun toDomain(): RewardTask = RewardTask(
        id = id,
        status = status?.title,
        substatus = substatus?.name,
        dateCreate = createdAt?.let { it.convertBySDF("yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("UTC")) },
        responsible = responsible?.toDomain()
    )
}
