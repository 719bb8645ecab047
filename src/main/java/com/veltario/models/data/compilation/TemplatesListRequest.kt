/*
 * Request body whose three fields Gson writes under the keys in @SerializedName: a send channel
 * id, optional template fields and a PDF presentation flag.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class TemplatesListRequest(

	@SerializedName("sendChannel")
	val sendChannel: Long,

	@SerializedName("templatesFields")
	val templatesFields: TemplatesFieldsRequest?,

	@SerializedName("withoutPdfPresentation")
	val withoutPdfPresentation: Boolean

) : SpaceRequestBody()
