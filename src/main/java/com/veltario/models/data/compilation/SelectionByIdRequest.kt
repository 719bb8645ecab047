/*
 * Query parameters that identify one selection by selectionId, passed as SpaceRequestParams rather
 * than as a body.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class SelectionByIdRequest(@SerializedName("selectionId") private val selectionId: Long) :
    SpaceRequestParams()
