/*
 * Optional template metadata whose nullable sendType TemplateResponse compares with 3.
 */
package com.veltario.models.data.compilation

import com.google.gson.annotations.SerializedName

data class MetaDataResponse(@SerializedName("sendType") var sendType: Int? = null)
