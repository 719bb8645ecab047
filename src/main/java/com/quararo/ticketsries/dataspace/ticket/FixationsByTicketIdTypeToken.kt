/*
 * Names the fixations response type: a Single emitting a list of FixationBuilderResponse.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.fixation.FixationBuilderResponse

import io.reactivex.Single

import network.types.TypeToken

class FixationsByTicketIdTypeToken : TypeToken<Single<List<FixationBuilderResponse>>>()
