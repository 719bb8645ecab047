package com.veltario.models.data.ticket.onlinecontract.generatecontract

import com.google.gson.annotations.SerializedName

/**
 * Значение редактируемого поля договора. value is typed Any, so Gson writes whatever is passed:
 * text, a number, a date string or a list of ids.
 */
data class FieldRequest(
    @SerializedName("name")
    private val name: String,
    @SerializedName("value")
    private val value: Any
)
