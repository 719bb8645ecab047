package com.core.models.data.socialprogram

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecialProgramResponce(
        @SerializedName("spaceId")
        private var id: Long,
        @SerializedName("name")
        private var name: String,
        @SerializedName("title")
        private var title: String
) {
    fun toDomain() = SpecialProgram(id, name, title)
}
