/*
 * Request body for a bank search: a search string plus options that default to the standard field
 * list.
 */
package com.veltario.models.data.dadata.banks

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class BankRequest(
    @SerializedName("searchValue")
    private val searchValue: String,
    @SerializedName("options")
    private val options: Options = Options()
) : SpaceRequestBody()
