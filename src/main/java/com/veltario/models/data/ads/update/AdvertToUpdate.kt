/*
 * Describes one advert's changes for an update request. Gson writes the id property under the
 * advertId key. Because auction is typed Any, Gson writes it under the auctions key using the
 * runtime type of whatever object is passed.
 */
package com.veltario.models.data.ads.update

import com.google.gson.annotations.SerializedName

data class AdvertToUpdate(
    @SerializedName("advertId")
    private val id: Long,
    @SerializedName("periods")
    private val periods: Int,
    @SerializedName("isActive")
    private val isActive: Boolean,
    @SerializedName("autoContent")
    private val autoContent: Boolean,
    @SerializedName("description")
    private val description: String,
    @SerializedName("attachments")
    private val attachments: List<Long>,
    @SerializedName("premiumId")
    private val premiumId: Long,
    @SerializedName("premiumTitle")
    private val premiumTitle: String,
    @SerializedName("status")
    private val status: Int,
    @SerializedName("auctions")
    private val auction: Any
)
