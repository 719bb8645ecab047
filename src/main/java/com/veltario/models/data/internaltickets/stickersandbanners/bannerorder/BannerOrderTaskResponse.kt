package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder

import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.AttachmentResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSizeAndPrice
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.findSize
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.veltario.models.mnemonic.banner.BannerOrientation
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.google.gson.annotations.SerializedName

class BannerOrderTaskResponse {

    /**
     * The class has an implicit no-arg constructor, so a Long field whose key is missing from the
     * JSON keeps its initial 0.
     */
    @SerializedName("objectId")
    private var objectId: Long = 0

    @SerializedName("statusId")
    private var statusId: Long = 0

    @SerializedName("bannerSizeAndPriceId")
    private var bannerSizeAndPriceId: Long = 0

    @SerializedName("quantity")
    private var totalCount: Long = 0

    @SerializedName("orientationId")
    private var orientationId: Long = 0

    @SerializedName("type")
    private var typeId: Long = 0

    @SerializedName("materialId")
    private var materialId: Long = 0

    @SerializedName("price")
    private var price: Float? = null

    @SerializedName("text")
    private lateinit var bannerText: String

    @SerializedName("phoneNumber")
    private lateinit var phoneNumber: String

    @SerializedName("textColor")
    private var textColor: String? = null

    @SerializedName("backgroundColor")
    private var backgroundColor: String? = null

    @SerializedName("responsible")
    private var specialist: SpecialistSpaceResponse? = null

    @SerializedName("attachment")
    private var attachment: AttachmentResponse? = null

    /**
     * The caller must pass the size-and-price list, since this response carries only
     * bannerSizeAndPriceId and findSize looks it up there; price becomes commonPrice, and a
     * missing attachment gives a null attachmentLink.
     */
    fun toDomain(sizeAndPrice: List<BannerSizeAndPrice>) = BannerOrderTask(
        objectId = this.objectId,
        status = InternalTaskStatus.get(statusId),
        bannerSizeAndPrice = sizeAndPrice.findSize(bannerSizeAndPriceId),
        totalCount = this.totalCount,
        orientation = BannerOrientation.get(this.orientationId),
        type = BannerOrderType.get(this.typeId),
        material = BannerOrderMaterial.get(materialId),
        bannerText = this.bannerText,
        phoneNumber = this.phoneNumber,
        textColor = this.textColor,
        backgroundColor = this.backgroundColor,
        specialist = specialist?.toDomain(),
        commonPrice = this.price,
        attachmentLink = attachment?.link
    )

    /**
     * Compares every field in declaration order; nullable fields are equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerOrderTaskResponse) return false

        if (objectId != other.objectId) return false
        if (statusId != other.statusId) return false
        if (bannerSizeAndPriceId != other.bannerSizeAndPriceId) return false
        if (totalCount != other.totalCount) return false
        if (orientationId != other.orientationId) return false
        if (typeId != other.typeId) return false
        if (materialId != other.materialId) return false
        if (price != other.price) return false
        if (bannerText != other.bannerText) return false
        if (phoneNumber != other.phoneNumber) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (specialist != other.specialist) return false
        if (attachment != other.attachment) return false

        return true
    }

    /**
     * Folds each field in with the usual multiplier of 31; each null nullable field contributes 0,
     * and the rest contribute their own hashCode.
     */
    override fun hashCode(): Int {
        var result = objectId.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + bannerSizeAndPriceId.hashCode()
        result = 31 * result + totalCount.hashCode()
        result = 31 * result + orientationId.hashCode()
        result = 31 * result + typeId.hashCode()
        result = 31 * result + materialId.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + bannerText.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (specialist?.hashCode() ?: 0)
        result = 31 * result + (attachment?.hashCode() ?: 0)
        return result
    }

    /**
     * The output includes bannerText and phoneNumber verbatim, so logging it writes the phone
     * number out in full.
     */
    override fun toString(): String {
        return "BannerOrderTaskResponse(objectId=$objectId, statusId=$statusId, " +
            "bannerSizeAndPriceId=$bannerSizeAndPriceId, totalCount=$totalCount, " +
            "orientationId=$orientationId, typeId=$typeId, materialId=$materialId, price=$price, " +
            "bannerText=$bannerText, phoneNumber=$phoneNumber, textColor=$textColor, " +
            "backgroundColor=$backgroundColor, specialist=$specialist, attachment=$attachment)"
    }
}
