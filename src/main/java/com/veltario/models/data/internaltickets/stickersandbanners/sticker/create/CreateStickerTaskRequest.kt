/*
 * Request body for creating a sticker task. Gson serializes it to JSON using the keys from the
 * SerializedName annotations. The nested district and subsidy objects come from the toRequest
 * methods of DistrictForCreatingTask and StickerSubsidy.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.create

import com.core.models.data.network.space.SpaceRequestBody
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentRequest
import com.veltario.models.data.internaltickets.stickersandbanners.subsidy.SubsidyRequest
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names: declarationTypeId is sent as declarationType,
 * productionOptionId as productionVariant, totalStickersCount as totalCount, and taskDescription
 * as comment. Only ticketId, objectId and hasCompanySubsidy are non-nullable. The properties are
 * private, so Gson reads them through reflection on the fields.
 */
data class CreateStickerTaskRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("objectId") private val objectId: Long,
    @SerializedName("declarationType") private val declarationTypeId: Long?,
    @SerializedName("serviceType") private val serviceTypeId: Long?,
    @SerializedName("productionVariant") private val productionOptionId: Long?,
    @SerializedName("printFormat") private val printFormatId: Long?,
    @SerializedName("stickingDate") private val stickingDate: List<String>?,
    @SerializedName("layoutId") private val layoutId: Long?,
    @SerializedName("attachment") private val attachment: AttachmentRequest?,
    @SerializedName("isAnyDistrict") private val isAnyDistrict: Boolean?,
    @SerializedName("totalCount") private val totalStickersCount: Long?,
    @SerializedName("comment") private val taskDescription: String?,
    @SerializedName("districts") private val districts: List<DistrictRequest>?,
    @SerializedName("subsidy") private val subsidy: SubsidyRequest?,
    @SerializedName("hasCompanySubsidy") private val hasCompanySubsidy: Boolean
): SpaceRequestBody()
