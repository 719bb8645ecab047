/*
 * Describes, as parsed by Gson, the entity an event refers to: address parts, new complex, agency
 * contact and comment, showing date and porch. Every field is nullable, so absent JSON keys stay
 * null.
 */
package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

/**
 * The id field reads either the "id" or the "ticket_id" key; if both appear, Gson keeps whichever
 * it reads last. Because id is a Long, a non-numeric value fails parsing, unlike the string ids
 * elsewhere.
 */
data class EntityResponse(
    @SerializedName(value = "id", alternate = ["ticket_id"])
    val id: Long?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("district")
    val district: String?,
    @SerializedName("house_num")
    val houseNum: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("newcomplex")
    val newComplex: String?,
    @SerializedName("newcomplex_id")
    val newComplexId: String?,
    @SerializedName("agency_name")
    val agencyName: String?,
    @SerializedName("agency_fio")
    val agencyFio: String?,
    @SerializedName("agency_phone")
    val agencyPhone: String?,
    @SerializedName("agency_comment")
    val agencyComment: String?,
    @SerializedName("other_agency_object_address")
    val agencyObjectAddress: String?,
    @SerializedName("showing_date")
    val showingDate: String?,
    @SerializedName("showing_date_note")
    val showingDateNote: String?,
    @SerializedName("porch")
    val porch: String?
)
