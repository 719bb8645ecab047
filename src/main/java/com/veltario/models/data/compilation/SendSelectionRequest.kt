/*
 * Body naming the selection and the template to send with; email is nullable and may be left
 * absent.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SendSelectionRequest(
    @SerializedName("selectionId") private val selectionId: Long,
    @SerializedName("templateId") private val templateId: Long,
    @SerializedName("email") private val email: String?
) : SpaceRequestBody()
