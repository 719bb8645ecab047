/*
 * Gson wrapper for a views_count value, kept as a nullable string.
 */
package com.core.models.data.estate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewsCount(
    @SerializedName("views_count")
    var value: String?
)
