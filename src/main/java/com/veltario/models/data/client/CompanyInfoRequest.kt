/*
 * Company section of a client update, nested by UpdateClientRequest under company; every field is
 * nullable, legal details nest as a LegalDataRequest under legalData, and fieldsToDelete carries a
 * list of field names.
 */
package com.veltario.models.data.client

import com.google.gson.annotations.SerializedName

class CompanyInfoRequest(
    @SerializedName("id") private val id: Long?,
    @SerializedName("name") private val name: String?,
    @SerializedName("countryId") private val countryId: Long?,
    @SerializedName("legalData") private val legalData: LegalDataRequest?,
    @SerializedName("companyPositionGenitive") private val companyPositionGenitive: String?,
    @SerializedName("companyBasisId") private val companyBasisId: Long?,
    @SerializedName("fieldsToDelete") private val fieldsToDelete: List<String>?
)
