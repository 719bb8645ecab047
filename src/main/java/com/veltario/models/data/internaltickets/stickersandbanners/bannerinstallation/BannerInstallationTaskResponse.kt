package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.mnemonic.banner.BannerFinding
import com.veltario.models.mnemonic.banner.BannerServiceType
import com.veltario.models.mnemonic.banner.ObjectKeysFinding
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

class BannerInstallationTaskResponse {

    /**
     * The fields are private vars with defaults and have no setters, so only Gson's reflection
     * fills them.
     */
    @SerializedName("objectId")
    private var objectId: Long = 0

    @SerializedName("bannerOrderTaskId")
    private var bannerOrderTaskId: Long? = null

    @SerializedName("desiredInstallDate")
    private var desiredDateAndTime: String? = null

    @SerializedName("installDate")
    private var appointmentDateAndTime: String? = null

    @SerializedName("bannerFindingId")
    private var bannerFindingId: Long = 0

    @SerializedName("autotower")
    private var isNeedAutotower: Boolean = false

    @SerializedName("objectKeysId")
    private var objectKeysFindingId: Long = 0

    @SerializedName("price")
    private var price: Float? = null

    @SerializedName("serviceType")
    private var serviceTypeId: Long = 0

    @SerializedName("description")
    private var taskDescription: TaskDescriptionResponse? = null

    @SerializedName("attachments")
    private var attachments: List<AttachmentResponse>? = null

    @SerializedName("responsible")
    private var specialist: SpecialistSpaceResponse? = null

    /**
     * Quoting Z in the pattern makes it literal text rather than a zone marker, so both timestamps
     * are read in the UTC zone passed here instead of the default zone. The pattern also expects
     * three fractional-second digits. Only the first description block's text is kept, and a
     * missing description or an empty block list gives null. A null attachment list stays null
     * here and becomes empty only in toUi, and reading an element whose link was never set throws.
     * Each id goes to its enum's get unchanged, including the 0 left by a missing key.
     */
    fun toDomain(): BannerInstallationTask =
        BannerInstallationTask(
            objectId = objectId,
            bannerOrderTaskId = bannerOrderTaskId,
            serviceType = BannerServiceType.get(serviceTypeId),
            desiredDateAndTime = desiredDateAndTime?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone = TIME_ZONE),
            appointmentDateAndTime = appointmentDateAndTime?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone = TIME_ZONE),
            bannerFinding = BannerFinding.get(bannerFindingId),
            price = price,
            objectKeysFinding = ObjectKeysFinding.get(objectKeysFindingId),
            isNeedAutotower = isNeedAutotower,
            taskDescription = taskDescription?.blocksDescription?.firstOrNull()?.textDescription,
            attachmentsLinks = attachments?.map { it.link },
            specialist = specialist?.toDomain()
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerInstallationTaskResponse) return false

        if (objectId != other.objectId) return false
        if (bannerOrderTaskId != other.bannerOrderTaskId) return false
        // Dates compare as raw strings, so two responses that write the same instant as different
        // text are unequal.
        if (desiredDateAndTime != other.desiredDateAndTime) return false
        if (appointmentDateAndTime != other.appointmentDateAndTime) return false
        if (bannerFindingId != other.bannerFindingId) return false
        if (isNeedAutotower != other.isNeedAutotower) return false
        if (objectKeysFindingId != other.objectKeysFindingId) return false
        if (price != other.price) return false
        if (serviceTypeId != other.serviceTypeId) return false
        if (taskDescription != other.taskDescription) return false
        if (attachments != other.attachments) return false
        if (specialist != other.specialist) return false

        return true
    }

    override fun hashCode(): Int {
        var result = objectId.hashCode()
        result = 31 * result + (bannerOrderTaskId?.hashCode() ?: 0)
        result = 31 * result + (desiredDateAndTime?.hashCode() ?: 0)
        result = 31 * result + (appointmentDateAndTime?.hashCode() ?: 0)
        result = 31 * result + bannerFindingId.hashCode()
        result = 31 * result + (if (isNeedAutotower) 1 else 0)
        result = 31 * result + objectKeysFindingId.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + serviceTypeId.hashCode()
        result = 31 * result + (taskDescription?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (specialist?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerInstallationTaskResponse(objectId=$objectId, bannerOrderTaskId=$bannerOrderTaskId, desiredDateAndTime=$desiredDateAndTime, appointmentDateAndTime=$appointmentDateAndTime, bannerFindingId=$bannerFindingId, isNeedAutotower=$isNeedAutotower, objectKeysFindingId=$objectKeysFindingId, price=$price, serviceTypeId=$serviceTypeId, taskDescription=$taskDescription, attachments=$attachments, specialist=$specialist)"
    }

    companion object {
        private val TIME_ZONE = TimeZone.getTimeZone("UTC")
    }

}
