/*
 * Carries a show flag, title and manual text from JSON; isNeedShow is nullable, so null must be
 * handled apart from false.
 */
package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName

data class AdsIntegrationErrorsResponse(
    @SerializedName("is_show") val isNeedShow: Boolean?,
    @SerializedName("title") val title: String?,
    @SerializedName("manual") val manual: String?
)
