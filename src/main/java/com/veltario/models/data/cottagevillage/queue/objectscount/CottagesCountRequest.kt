/*
 * Request body with a cottage queue id and object type ids: the paged queue request's filter
 * without limit, offset or orders.
 */
package com.veltario.models.data.cottagevillage.queue.objectscount

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class CottagesCountRequest(
    @SerializedName("cottageQueueId")
    private val cottageQueueId: Long,
    @SerializedName("objectTypeIds")
    private val objectTypeIds: List<Long>
) : SpaceRequestBody()
