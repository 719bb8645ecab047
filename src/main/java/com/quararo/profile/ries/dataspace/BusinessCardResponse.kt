/*
 * Gson model holding the nullable card link read from the "cardHref" JSON key.
 */
package com.quararo.profile.ries.dataspace

import com.google.gson.annotations.SerializedName

internal data class BusinessCardResponse(
    @SerializedName("cardHref") val link: String?,
)
