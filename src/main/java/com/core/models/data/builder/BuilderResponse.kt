package com.core.models.data.builder

import com.core.stuffs.string.fromHtml
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

internal class BuilderResponse {
    private var address: String? = null

    @SerializedName("booking_days")
    private var bookingDays: Int? = null

    @SerializedName("builder_doc")
    private var builderDocument: String? = null

    @SerializedName("builder_error")
    private var builderError: Int? = null

    @SerializedName("builder_history")
    private var builderHistory: String? = null

    @SerializedName("builder_action")
    private var builderPromotion: String? = null

    @SerializedName("built_m2")
    private var builtSquareMeters: Float? = null

    @SerializedName("cities_id")
    private var citiesId: String? = null

    private var contacts: String? = null

    @SerializedName("name_of_object")
    private var estateName: String? = null

    @SerializedName("full_name")
    private var fullName: String? = null

    private var id: Long? = null

    @SerializedName("legal_ownership")
    private var legalOwnership: String? = null

    private var logo: String? = null

    private var name: String? = null

    private var phones: String? = null

    @SerializedName("reward")
    private var reward: String? = null

    @SerializedName("status_id")
    private var statusId: Long? = null

    @SerializedName("user_id")
    private var userId: Long? = null

    @SerializedName("year_start")
    private var yearOfStart: Int? = null

    /**
     * Returns null when id is absent. Otherwise address, documents, contacts, names, phones and
     * reward pass through unchanged.
     */
    fun toDomain(): Builder? {
        // A missing booking_days becomes 0, the logo is fetched from the builders folder at the
        // 640x480 size, and builder_history goes through fromHtml to become the description (none without it).
        return id?.let { itId ->
            Builder(
                itId,
                address,
                bookingDays ?: 0,
                builderDocument,
                builderError == 1,
                contacts,
                fullName,
                name,
                VeltarioImage.create(
                    logo,
                    path = "/builders",
                    size = VeltarioImage.Size.W640H480
                ),
                phones,
                builderHistory?.fromHtml()?.toString(),
                reward
            )
        }
    }
}
