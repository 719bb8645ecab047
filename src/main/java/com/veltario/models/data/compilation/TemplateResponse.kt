package com.veltario.models.data.compilation

import com.google.gson.annotations.SerializedName

class TemplateResponse(
    @SerializedName("id") private var id: Long = -1,
    @SerializedName("title") var title: String? = null,
    @SerializedName("name") private var name: String? = null,
    @SerializedName("isDeleted") var isDeleted: Boolean = false,
    @SerializedName("metaData") private var metaData: MetaDataResponse? = null,
) {
    /**
     * The name falls back from title to name, and the flag is true only when metaData is present
     * with sendType exactly 3.
     */
    fun toDomain(): Template {
        return Template(
            id,
            title ?: name,
            metaData?.sendType == 3
        )
    }

    companion object
}
