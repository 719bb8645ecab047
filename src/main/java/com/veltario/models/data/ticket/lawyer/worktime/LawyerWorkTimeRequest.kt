/*
 * Query parameters for work times, adding officeId on top of SpaceRequestParams.
 */
package com.veltario.models.data.ticket.lawyer.worktime

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class LawyerWorkTimeRequest(@SerializedName("officeId") private val officeId: Long) :
    SpaceRequestParams()
