/*
 * Legal and registration details of a company, sent nested inside CompanyInfoRequest under the
 * legalData key. Every property is a nullable String except legalAddressRegionId, which is a
 * nullable Long, and Gson writes each one under the key named in its annotation.
 */
package com.veltario.models.data.client

import com.google.gson.annotations.SerializedName

/**
 * The constructor takes all twenty parameters with no defaults, so callers must pass null
 * explicitly for every field they leave empty; named arguments help avoid swapping the many
 * adjacent String? slots.
 */
class LegalDataRequest(
    @SerializedName("inn") private val inn: String?,
    @SerializedName("kpp") private val kpp: String?,
    @SerializedName("ogrn") private val ogrn: String?,
    @SerializedName("okpo") private val okpo: String?,
    @SerializedName("okved") private val okved: String?,
    @SerializedName("kbe") private val kbe: String?,
    @SerializedName("gked") private val gked: String?,
    @SerializedName("oked") private val oked: String?,
    @SerializedName("iik") private val iik: String?,
    @SerializedName("iin") private val iin: String?,
    @SerializedName("registrationNumber") private val registrationNumber: String?,
    @SerializedName("ugns") private val ugns: String?,
    @SerializedName("unp") private val unp: String?,
    @SerializedName("knp") private val knp: String?,
    @SerializedName("bankCheckingAccount") private val bankCheckingAccount: String?,
    @SerializedName("legalAddressText") private val legalAddressText: String?,
    @SerializedName("legalAddressPostalCode") private val legalAddressPostalCode: String?,
    @SerializedName("mailingAddressText") private val mailingAddressText: String?,
    @SerializedName("mailingAddressPostalCode") private val mailingAddressPostalCode: String?,
    @SerializedName("legalAddressRegionId") private val legalAddressRegionId: Long?
)
