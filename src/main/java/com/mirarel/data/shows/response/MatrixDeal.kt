/*
 * Gson-read deal flag and ticket id; a null allowed becomes false.
 */
package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

data class MatrixDeal(
    @SerializedName("allowed") val allowed: Boolean?,
    @SerializedName("ticket_id") val ticketId: String?,
)
