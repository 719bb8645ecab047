/*
 * Request body for a page of stories for one entity. Gson writes type under the key entity and
 * objectId under entityId, together with limit and offset.
 */
package com.quararo.objects.space.objectstories

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * The property names differ from the JSON keys. Renaming a property leaves the request unchanged,
 * but editing an annotation changes what the request sends.
 */
class ObjectStoriesRequest(@SerializedName("entity")
                           private val type: Long,
                           @SerializedName("entityId")
                           private val objectId: Long,
                           @SerializedName("limit")
                           private val limit: Int,
                           @SerializedName("offset")
                           private val offset: Int) : SpaceRequestBody()
