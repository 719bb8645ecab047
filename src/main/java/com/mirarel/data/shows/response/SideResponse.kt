package com.mirarel.data.shows.response

import com.core.models.mnemonics.shows.ShowsStatus
import com.google.gson.annotations.SerializedName
import com.mirarel.data.shows.domain.ShowsSide
import com.mirarel.features.shows.finish.`object`.ResultShows

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class SideResponse(
    @SerializedName("ticket_id")
    val ticketId: String?,
    @SerializedName("type")
    val type: SideTypeResponse?,
    @SerializedName("staff")
    val staff: SideStaffResponse?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("client")
    val client: SideClientResponse?,
    @SerializedName("mark")
    val mark: MarkResponse?,
    @SerializedName("showing_date")
    val showingDate: String?,
    @SerializedName("showing_date_note")
    val showingDateNote: String?
) {
    /**
     * Safe calls pass null through when a parent object is null. String ids become Long via
     * toLong, which throws NumberFormatException on text such as "12a". Dates stay unparsed
     * strings, client fio is trimmed, and status and reviewId are looked up through
     * ShowsStatus.getByName and ResultShows.getById.
     */
    fun toDomain(): ShowsSide =
        ShowsSide(
            ticketId = ticketId?.toLong(),
            typeId = type?.typeId?.toLong(),
            typeName = type?.typeName,
            staffId = staff?.id?.toLong(),
            staffPhone = staff?.phone,
            staffFio = staff?.fio,
            staffPositionId = staff?.position?.id?.toLong(),
            staffPositionName = staff?.position?.name,
            staffEmail = staff?.email,
            staffPhoto = staff?.photo,
            status = status,
            clientId = client?.clientId?.toLong(),
            clientFio = client?.fio?.trim(),
            markStatus = mark?.status?.let { ShowsStatus.getByName(it) },
            markReview = mark?.reviewId?.let { ResultShows.getById(it.toInt()) },
            markNote = mark?.note,
            markStatusDate = mark?.statusDate,
            markCreated = mark?.created,
            markCriteria = mark?.criteria,
            showingDate = showingDate,
            showingDateNote = showingDateNote
        )
}
