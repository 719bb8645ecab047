/*
 * Request body for contract generation: FieldRequest entries sent under editableFields plus the
 * needEmptyBlank flag, serialized under the annotated names.
 */
package com.veltario.models.data.ticket.onlinecontract.generatecontract

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class GenerateContractBodyRequest(
    @SerializedName("needEmptyBlank")
    private val needEmptyBlank: Boolean,

    @SerializedName("editableFields")
    private val editableFields: List<FieldRequest>
) : SpaceRequestBody()
