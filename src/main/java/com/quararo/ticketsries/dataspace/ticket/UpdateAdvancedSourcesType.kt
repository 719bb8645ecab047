/*
 * A TypeToken naming Single<AdvancedSourcesResponse>, a call that emits exactly one response value
 * or an error.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.advancedsource.AdvancedSourcesResponse

import io.reactivex.Single

import network.types.TypeToken

class UpdateAdvancedSourcesType : TypeToken<Single<AdvancedSourcesResponse>>()
