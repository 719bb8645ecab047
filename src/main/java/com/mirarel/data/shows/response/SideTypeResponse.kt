package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

data class SideTypeResponse(
    @SerializedName("type_id")
    val typeId: String?,
    @SerializedName("type_name")
    val typeName: String?
)
