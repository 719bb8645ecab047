package com.veltario.models.data.ticket.fixation

import com.core.stuffs.date.convertBySDFOrNullToString
import com.core.stuffs.date.convertBySDFToStringWithTimeZone
import com.google.gson.annotations.SerializedName

class FixationBuilderResponse {
    /**
     * Readable from outside, but only Gson reflection or this class can set it.
     */
    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("phoneNumbersCountAvailableToFixation")
    private var maxPhoneNumbersCount: Int = 0

    @SerializedName("fixationDate")
    private var fixationDate: String? = null

    @SerializedName("dates")
    private var dates: DatesResponse?= null

    @SerializedName("status")
    private var status: Int? = null

    @SerializedName("fixationPeriod")
    private var fixationPeriod: Long? = null

    fun toDomain(): FixationBuilder {
        // An unknown id falls back to the first enum value, PIK.
        val type = FixationBuilderType.get(id)
        val maxPhones = maxPhoneNumbersCount
        // Reparses the timestamp into the dd.MM.yyyy form; stays null when the field is absent.
        val convertedFixationDate = fixationDate?.convertBySDFToStringWithTimeZone(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "dd.MM.yyyy"
        )
        val datesResponse = dates?.toDomain()
        // A null status stays null; an unknown status id becomes DEFAULT.
        val statusResponse = status?.let { FixationBuilderStatus.getById(it) }
        // Same fallback as FixationBuilder's own default period.
        val finalFixationPeriod = fixationPeriod ?: 90L
        return FixationBuilder(
            type,
            maxPhones,
            convertedFixationDate,
            finalFixationPeriod,
            datesResponse,
            statusResponse
        )
    }

    class DatesResponse {

        @SerializedName("fixationDate")
        private var fixationDate: String? = null

        @SerializedName("fixationEndDate")
        private var fixationEndDate: String? = null

        @SerializedName("fixationAvailableDate")
        private var fixationAvailableDate: String? = null

        fun toDomain() = FixationDates(
            convertFixationDate(fixationDate),
            convertFixationDate(fixationEndDate),
            convertFixationDate(fixationAvailableDate)
        )

        /**
         * Input and output patterns are identical, so the text keeps the dd.MM.yyyy form; the
         * result must be a non-null String, as FixationDates takes.
         */
        private fun convertFixationDate(date: String?) =
            date.convertBySDFOrNullToString("dd.MM.yyyy", "dd.MM.yyyy")
    }
}
