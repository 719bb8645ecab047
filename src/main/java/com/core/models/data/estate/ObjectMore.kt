/*
 * Gson model of extra details; the discount end date and video link stay unparsed strings, null
 * when absent.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

/** Доп информация об объекте. */
class ObjectMore {
    @SerializedName("discount_till")
    val discountEndDate: String? = null

    @SerializedName("evaluation_object")
    val isEvaluationObject: String? = null

    @SerializedName("video_link")
    val videoLink: String? = null
}
