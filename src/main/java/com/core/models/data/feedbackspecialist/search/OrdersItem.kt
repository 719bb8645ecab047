/*
 * Gson model that pairs a predicate code with a field name, both kept private.
 */
package com.core.models.data.feedbackspecialist.search

import com.google.gson.annotations.SerializedName

data class OrdersItem(
    @SerializedName("predicate")
    private val predicate: Int,
    @SerializedName("field")
    private val field: String
)
