/*
 * Declares the Rx result type, a single check response, for the check-before-create-reward call.
 */
package com.quararo.ticketsries.dataspace.remuneration

import com.veltario.models.data.ticket.remuneration.CheckBeforeCreateRewardResponse
import io.reactivex.Single
import network.types.TypeToken

internal class CheckBeforeCreateRewardPostType : TypeToken<Single<CheckBeforeCreateRewardResponse>>()
