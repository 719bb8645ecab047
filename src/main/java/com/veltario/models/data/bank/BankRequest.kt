/*
 * Combines a list of filter conditions with one options object into the request body of a bank
 * query.
 */
package com.veltario.models.data.bank

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class BankRequest(

        @SerializedName("filter")
        private val filter: List<BankFilterRequest>,
        @SerializedName("options")
        private val options: BankOptionsRequest

) : SpaceRequestBody()
