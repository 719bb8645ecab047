/*
 * Gson serializes this as the company search request. Only the search text is required; the lookup
 * mode, country id and bank field names fall back to the defaults shown.
 */
package com.veltario.models.data.dadata.companies

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CompaniesRequest(
    @SerializedName("searchValue")
    private val searchValue: String,
    @SerializedName("searchInDadata")
    private val searchInDadata: String = "always",
    @SerializedName("countryId")
    private val countryId: Long = 171,
    @SerializedName("bankFields")
    private val bankFields: List<String> = listOf("name", "bik", "correspondentAccount")
):
    SpaceRequestParams()
