/*
 * Holds one client's contact, identity-document, company and bank details as a Gson request body,
 * placed in the clients list of CreateRiesTicketRequest. Every field is private and has no
 * accessor, so it is reached only through serialization. @SerializedName fixes each JSON key while
 * the Kotlin name can differ, as with patronymic sent under middle_name.
 */
package com.core.models.data.ticket.create

import com.google.gson.annotations.SerializedName

/**
 * Phones go as a nested list of EditTicketPhoneRequest objects rather than plain strings. Dates
 * such as passportIssueDate and dateOfBirthday are plain strings, so the caller must format them
 * before construction.
 */
class ClientInfo(
    @SerializedName("id") private val id: String?,
    @SerializedName("phones") private val phones: List<EditTicketPhoneRequest>?,
    @SerializedName("email") private val email: String?,
    @SerializedName("first_name") private val firstName: String?,
    @SerializedName("middle_name") private val patronymic: String?,
    @SerializedName("last_name") private val lastName: String?,
    @SerializedName("passport_ser") private val passportSeries: String?,
    @SerializedName("passport_num") private val passportNumber: String?,
    @SerializedName("passport_issue") private val passportIssuedBy: String?,
    @SerializedName("passport_date") private val passportIssueDate: String?,
    @SerializedName("passport_cod_podr") private val passportDepartmentCode: String?,
    @SerializedName("birth_date") private val dateOfBirthday: String?,
    @SerializedName("birth_place") private val placeOfBirthday: String?,
    @SerializedName("post_select") private val positionInCompany: String?,
    @SerializedName("org_form") private val organizationalForm: String?,
    @SerializedName("org_name") private val organizationName: String?,
    @SerializedName("full_name_rp") private val fullNameInGenitiveCase: String?,
    @SerializedName("ur_address") private val legalAddress: String?,
    @SerializedName("ogrn") private val ogrn: String?,
    @SerializedName("inn") private val inn: String?,
    @SerializedName("kpp") private val kpp: String?,
    @SerializedName("bank_name") private val bankName: String?,
    @SerializedName("rs") private val checkingAccount: String?,
    @SerializedName("ks") private val correspondentAccount: String?,
    @SerializedName("bik") private val bankBIC: String?,
    @SerializedName("cert_seria") private val certificateSeries: String?,
    @SerializedName("cert_number") private val certificateNumber: String?,
    @SerializedName("cert_date") private val certificateIssueDate: String?,
    @SerializedName("ogrnip") private val ogrnip: String?
)
