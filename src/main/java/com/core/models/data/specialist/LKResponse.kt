/*
 * Gson model holding an optional id, which is null when absent.
 */
package com.core.models.data.specialist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LKResponse(
        @SerializedName("id") val id: Long? = null
)
