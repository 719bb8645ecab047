/*
 * Request parameters naming a ticket and a tab, sent by Gson under the keys ticketId and tab.
 */
package com.veltario.models.data.internaltickets

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class InternalTaskRequest(

    @SerializedName("ticketId")
    val ticketId: Long,

    @SerializedName("tab")
    val tab: Long,

) : SpaceRequestParams()
