/*
 * Parameters naming one cottage queue object by objectId, passed as SpaceRequestParams instead of
 * a body.
 */
package com.veltario.models.data.cottagevillage.queue.objectqueue

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class CottageVillageQueueObjectRequest(
    @SerializedName("objectId")
    private val objectId: Long
) : SpaceRequestParams()
