/*
 * Top-level body of a client update: the client section is required, while the company and bank
 * sections, built from CompanyInfoRequest and BankInfoRequest, are nullable.
 */
package com.veltario.models.data.client

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class UpdateClientRequest(
    @SerializedName("client") private val client: ClientInfoRequest,
    @SerializedName("company") private val company: CompanyInfoRequest?,
    @SerializedName("bank") private val bank: BankInfoRequest?,
) : SpaceRequestBody()
