/*
 * Gson-mapped registration type with non-null id, title and group name; only title is readable
 * outside the class.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

data class MortgageBankRegistrationType(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("title")
    var title: String,
    @SerializedName("groupName")
    private var groupName: String
)
