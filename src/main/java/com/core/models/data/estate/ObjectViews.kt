/*
 * Gson model holding the view count as a raw string.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

/** Количество просмотров объекта */
class ObjectViews {
    @SerializedName("cnt_views")
    val count: String? = null
}
