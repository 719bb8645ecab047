/*
 * One string filter condition, a field, an operator and a value, placed in a bank request's filter
 * list.
 */
package com.veltario.models.data.bank

import com.google.gson.annotations.SerializedName

data class BankFilterRequest(

        @SerializedName("field")
        private val field: String,
        @SerializedName("op")
        private val op: String,
        @SerializedName("value")
        private val value: String

)
