/*
 * Describes a client's personal details and identity documents as a Gson-mapped object, where each
 * nullable property is written under the JSON key in its @SerializedName annotation. The
 * properties fall into groups: general details, passport, self-employed certificate, birth
 * certificate and abroad passport, followed by a fieldsToDelete list of strings. The
 * abroad-passport properties are camel-cased in Kotlin but keep underscore keys in JSON. Renaming
 * one of those properties leaves the JSON unchanged, while editing an annotation changes the key.
 */
package com.veltario.models.data.client

import com.google.gson.annotations.SerializedName

/**
 * The properties firstName through birthDay, plus isLegalEntity, have no default and must be
 * passed at every construction, even if only as null. All the others default to null, so a caller
 * passes by name only the groups it has: for example, a passport-only request sets passportSeries
 * and passportNumber and leaves the birth-certificate fields null. isSelfEmployed has a default
 * but sits before the required isLegalEntity, so callers skipping it must use named arguments.
 * Unless the Gson instance serializes nulls, an unset field is left out of the JSON rather than
 * sent as null.
 */
data class ClientInfoRequest(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("gender") val gender: Long?,
    @SerializedName("faceType") val faceType: Long?,
    @SerializedName("citizenship") val citizenship: Long?,
    @SerializedName("birthDay") val birthDay: String?,
    @SerializedName("isSelfEmployed") val isSelfEmployed: Boolean? = null,
    @SerializedName("isLegalEntity") val isLegalEntity: Boolean?,
    @SerializedName("companyPositionGenitive") val companyPositionGenitive: String? = null,
    @SerializedName("passportRegistrationType") val passportRegistrationType: Long? = null,
    @SerializedName("passportAuthority") val passportAuthority: String? = null,
    @SerializedName("passportDateOfIssue") val passportDateOfIssue: String? = null,
    @SerializedName("passportDateOfExpiry") val passportDateOfExpiry: String? = null,
    @SerializedName("passportAuthorityDepartmentCode") val passportAuthorityDepartmentCode: String? = null,
    @SerializedName("passportSeries") val passportSeries: String? = null,
    @SerializedName("passportNumber") val passportNumber: String? = null,
    @SerializedName("passportPlaceOfBirth") val passportPlaceOfBirth: String? = null,
    @SerializedName("passportRegistrationAddressText") val passportRegistrationAddressText: String? = null,
    @SerializedName("passportPersonalCode") val passportPersonalCode: String? = null,
    @SerializedName("passportSeriesNumber") val passportSeriesNumber: String? = null,
    @SerializedName("selfEmployedCertificateSeries") val selfEmployedCertificateSeries: String? = null,
    @SerializedName("selfEmployedCertificateNumber") val selfEmployedCertificateNumber: String? = null,
    @SerializedName("selfEmployedCertificateDateOfIssue") val selfEmployedCertificateDateOfIssue: String? = null,

    @SerializedName("birthCertificateAuthority") val birthCertificateAuthority: String? = null,
    @SerializedName("birthCertificateDateOfIssue") val birthCertificateDateOfIssue: String? = null,
    @SerializedName("birthCertificateSeries") val birthCertificateSeries: String? = null,
    @SerializedName("birthCertificateNumber") val birthCertificateNumber: String? = null,
    @SerializedName("birthCertificateRecordNumber") val birthCertificateRecordNumber: String? = null,
    @SerializedName("birthCertificatePlaceOfBirth") val birthCertificatePlaceOfBirth: String? = null,
    @SerializedName("birthCertificateRegistrationType") val birthCertificateRegistrationType: Long? = null,
    @SerializedName("birthCertificateRegistrationAddressText") val birthCertificateRegistrationAddressText: String? = null,

    @SerializedName("abroadPassport_authority") val abroadPassportAuthority: String? = null,
    @SerializedName("abroadPassport_dateOfIssue") val abroadPassportDateOfIssue: String? = null,
    @SerializedName("abroadPassport_dateOfExpiry") val abroadPassportDateOfExpiry: String? = null,
    @SerializedName("abroadPassport_passportSeriesNumber") val abroadPassportPassportSeriesNumber: String? = null,
    @SerializedName("abroadPassport_personalNumber") val abroadPassportPersonalNumber: String? = null,
    @SerializedName("abroadPassport_placeOfBirth") val abroadPassportPlaceOfBirth: String? = null,
    @SerializedName("abroadPassport_addressOfLivingText") val abroadPassportAddressOfLivingText: String? = null,

    @SerializedName("fieldsToDelete") val fieldsToDelete: List<String>? = null
)
