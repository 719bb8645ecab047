/*
 * Gson model of a manager; fio is nullable, while id is a non-null Long.
 */
package com.core.models.data.specialist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ManagerResponse(
        @SerializedName("fio") val fio: String? = null,
        @SerializedName("id") val id: Long,
)
