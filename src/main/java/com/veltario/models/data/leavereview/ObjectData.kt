/*
 * Identifies what the review is about and whether it is anonymous; unset ids default to null.
 */
package com.veltario.models.data.leavereview

import com.google.gson.annotations.SerializedName

class ObjectData(
    @SerializedName("anon")
    private val anon: Boolean,
    @SerializedName("ticketId")
    private val ticketId: Long? = null,
    @SerializedName("objectId")
    private val objectId: Long? = null
)
