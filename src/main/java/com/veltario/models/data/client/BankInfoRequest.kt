/*
 * Bank section of a client update, nested by UpdateClientRequest under the bank key rather than
 * sent as a body of its own; every field is nullable, and fieldsToDelete carries a list of field
 * names.
 */
package com.veltario.models.data.client

import com.google.gson.annotations.SerializedName

class BankInfoRequest(
    @SerializedName("id") private val id: Long?,
    @SerializedName("name") private val name: String?,
    @SerializedName("bik") private val bik: String?,
    @SerializedName("correspondentAccount") private val correspondentAccount: String?,
    @SerializedName("fieldsToDelete") private val fieldsToDelete: List<String>?,
    @SerializedName("registrationNumber") private val registrationNumber: String?,
    @SerializedName("mfo") private val mfo: String?
)
