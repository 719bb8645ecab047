/*
 * Flat domain record of a client with contact flags, personal document fields, and organization
 * and bank details; every field is a read-only constructor value.
 */
package com.core.models.data.ticket.ries.client

/**
 * Only hasLK and the three messenger flags are non-null; every identifier, including id, and every
 * text field may be null, and dates such as passportIssueDate and dateOfBirthday are kept as plain
 * strings.
 */
class Client(
    val id: Long?,
    val lkId: Long?,
    val type: String?,
    val clientFio: String?,
    val firstName: String?,
    val lastName: String?,
    val patronymic: String?,
    val photo: String?,
    val hasLK: Boolean,
    val email: String?,
    val viberUsed: Boolean,
    val whatsAppUsed: Boolean,
    val telegramUsed: Boolean,
    val passportSeries: String?,
    val passportNumber: String?,
    val passportIssuedBy: String?,
    val passportIssueDate: String?,
    val passportDepartmentCode: String?,
    val dateOfBirthday: String?,
    val placeOfBirthday: String?,
    val positionInCompany: String?,
    val organizationalForm: String?,
    val organizationName: String?,
    val fullNameInGenitiveCase: String?,
    val legalAddress: String?,
    val ogrn: String?,
    val inn: String?,
    val kpp: String?,
    val bankName: String?,
    val checkingAccount: String?,
    val correspondentAccount: String?,
    val bankBIC: String?,
    val certificateSeries: String?,
    val certificateNumber: String?,
    val certificateIssueDate: String?,
    val ogrnip: String?
)
