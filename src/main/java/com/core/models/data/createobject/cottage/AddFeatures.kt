/*
 * Gson-serialized block sent under "add_features"; CreateCottage fills only chainTicketId and
 * leaves the komunal fields null.
 */
package com.core.models.data.createobject.cottage

import com.google.gson.annotations.SerializedName

class AddFeatures(
    @SerializedName("komunal_counts")
    private val komunalCounts: String? = null,
    @SerializedName("komunal_internet")
    private val komunalInternet: String? = null,
    @SerializedName("chain_ticket_id")
    private val chainTicketId: Long? = null,
)
