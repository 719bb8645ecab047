package com.quararo.ticketsries.data.compilation.list

import com.core.stuffs.locale.LocaleInteractor
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

class CompilationResponse {
    @SerializedName("id") private var id: Long = 0L
    @SerializedName("send_date") private lateinit var date: String
    @SerializedName("entities_type") private lateinit var type: String
    @SerializedName("entities_ids") private lateinit var objectIds: List<Long>
    @SerializedName("send_type") private var sendingWay: String? = null
    @SerializedName("email") private var email: String? = null

    /**
     * Throws if send_date is not yyyy-MM-dd or entities_type is unknown; a lateinit field missing
     * from the JSON throws when read.
     */
    fun toDomain() =
        SimpleDateFormat("yyyy-MM-dd", LocaleInteractor.getLocale())
            .run {
                Compilation(
                    id = id,
                    date = parse(date),
                    objectsIds = objectIds,
                    type = CompilationType.get(type),
                    sendingWay = sendingWay,
                    email = email
                )
            }
}
