package com.veltario.models.data.internaltickets.stickersandbanners.sticker

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.mnemonic.sticker.PrintFormat
import com.veltario.models.mnemonic.sticker.ProductionOption
import com.veltario.models.mnemonic.sticker.StickerServiceType
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.TimeZone

data class StickerTaskResponse(
    @SerializedName("objectId") private val objectId: Long,
    @SerializedName("serviceType") private val serviceTypeId: Long,
    @SerializedName("price") private val price: Float?,
    @SerializedName("subsidy") private val subsidy: SelectedSubsidyResponse?,
    @SerializedName("totalCount") private val totalStickersCount: Long?,
    @SerializedName("stickingDate") private val stickingDate: List<String?>?,
    @SerializedName("declarationType") private val declarationTypeId: Long?,
    @SerializedName("declarationTypeName") private val declarationTypeName: String?,
    @SerializedName("productionVariant") private val productionOptionId: Long?,
    @SerializedName("printFormat") private val printFormatId: Long,
    @SerializedName("districts") private val districts: List<SelectedDistrictResponse>?,
    @SerializedName("responsible") private val specialist: SpecialistSpaceResponse?,
    @SerializedName("comment") private val taskDescription: String?,
    @SerializedName("attachment") private val attachment: Attachment?
) {

    /**
     * Only the first stickingDate entry is used, parsed with a millisecond ISO pattern in UTC, so
     * a null or empty list gives a null date. The productionOption lookup runs only when its id is
     * present, while serviceType and printFormat are always looked up. The domain declarationType
     * takes the name string.
     */
    fun toDomain() = StickerTask(
        objectId = objectId,
        serviceType = StickerServiceType[serviceTypeId],
        price = price,
        subsidy = subsidy?.toDomain(),
        totalStickersCount = totalStickersCount,
        stickingDate = stickingDate?.firstOrNull()?.convertBySDF(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            TimeZone.getTimeZone("UTC")
        ),
        declarationType = declarationTypeName,
        productionOption = productionOptionId?.let { ProductionOption[it] },
        printFormat = PrintFormat[printFormatId],
        layoutLink = attachment?.path,
        districts = districts?.map { it.toDomain() },
        specialist = specialist?.toDomain(),
        taskDescription = taskDescription
    )

    /**
     * Only path is read from the attachment object, and it becomes layoutLink on the domain task.
     */
    data class Attachment(
        @SerializedName("path") val path: String?
    )
}
