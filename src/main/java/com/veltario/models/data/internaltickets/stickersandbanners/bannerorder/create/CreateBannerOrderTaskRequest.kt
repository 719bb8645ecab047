/*
 * Body of the create-banner-order call, written as JSON under Gson's SerializedName keys and
 * extending SpaceRequestBody. BannerOrderTaskState.toRequest builds it and passes every field, so
 * no defaults are declared here.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create

import com.core.models.data.network.space.SpaceRequestBody
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentRequest
import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from the property names: typeId is written as type, bannerText as text,
 * totalCount as quantity, bannerSizeId as bannerSizeAndPriceId and bannerPhoto as attachment.
 * Renaming a property therefore leaves the JSON unchanged.
 */
data class CreateBannerOrderTaskRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("objectId")
    private val objectId: Long,
    @SerializedName("type")
    private val typeId: Long?,
    @SerializedName("materialId")
    private val materialId: Long?,
    @SerializedName("layoutId")
    private val layoutId: Long?,
    @SerializedName("textColor")
    private val textColor: String?,
    @SerializedName("backgroundColor")
    private val backgroundColor: String?,
    @SerializedName("text")
    private val bannerText: String?,
    @SerializedName("phoneNumber")
    private val phoneNumber: String?,
    @SerializedName("orientationId")
    private val orientationId: Long?,
    @SerializedName("quantity")
    private val totalCount: Long?,
    @SerializedName("comment")
    private val comment: String?,
    @SerializedName("price")
    private val price: Float?,
    @SerializedName("bannerSizeAndPriceId")
    private val bannerSizeId: Long?,
    @SerializedName("attachment")
    private val bannerPhoto: AttachmentRequest?
) : SpaceRequestBody()
