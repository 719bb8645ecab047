package com.quararo.ticketsries.data.remuneration.developer

import com.quararo.ticketsries.data.remuneration.RelationShipValueResponse
import com.google.gson.annotations.SerializedName

internal data class DeveloperResponse(

    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    private var name: String,

    @SerializedName("relationShipValue")
    var relationShipValue: RelationShipValueResponse?,

    @SerializedName("required")
    private var required: Boolean,

    @SerializedName("value")
    var value: String?,

)
