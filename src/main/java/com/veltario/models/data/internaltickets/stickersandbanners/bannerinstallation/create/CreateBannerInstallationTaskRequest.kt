/*
 * Holds the body of the request that creates a banner installation task. Gson writes each private
 * property under its @SerializedName key, so the JSON keys, not the Kotlin names, are what the
 * server receives. Several keys differ from the property names, such as autotower for
 * isNeedAutotower.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create

import com.core.models.data.network.space.SpaceRequestBody
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentRequest
import com.veltario.models.data.internaltickets.stickersandbanners.subsidy.SubsidyRequest
import com.google.gson.annotations.SerializedName

/**
 * The properties are private and have no getters, so only Gson reads them, through reflection.
 * Renaming a property leaves the JSON unchanged, but editing a key string changes the request. The
 * optional links, description, photos and subsidy are nullable.
 */
data class CreateBannerInstallationTaskRequest(

    @SerializedName("ticketId")
    private val ticketId: Long,

    @SerializedName("objectId")
    private val objectId: Long,

    @SerializedName("serviceType")
    private val serviceTypeId: Long,

    @SerializedName("bannerFindingId")
    private val bannerFindingId: Long?,

    @SerializedName("autotower")
    private val isNeedAutotower: Boolean,

    @SerializedName("objectKeysId")
    private val objectKeysFindingId: Long?,

    @SerializedName("desiredInstallDate")
    private val desiredInstallDateAndTime: String,

    @SerializedName("bannerOrderTaskId")
    private val makingBannerTaskId: Long?,

    @SerializedName("description")
    private val taskDescription: String?,

    @SerializedName("attachments")
    private val bannerPhotos: List<AttachmentRequest>?,

    @SerializedName("subsidy")
    private val subsidy: SubsidyRequest?

) : SpaceRequestBody()
