package com.veltario.models.data.contractclientfields

import com.core.stuffs.boolean_.orFalse
import com.google.gson.annotations.SerializedName

class PropsResponse {
    @SerializedName("isBoldTitle")
    private var isBoldTitle: Boolean? = null

    @SerializedName("isMargin")
    private var isMargin: Boolean? = null

    /**
     * Both flags stay null until Gson sets them, for example when the JSON omits them.
     */
    fun toDomain() = ClientProps(
        isBoldTitle.orFalse(),
        isMargin.orFalse()
    )
}
