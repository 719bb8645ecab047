/*
 * Names the mortgage response type: a Single emitting a list of MortgageTasksResponse.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.mortgage.MortgageTasksResponse

import io.reactivex.Single

import network.types.TypeToken

class MortgageTicketsTypeToken : TypeToken<Single<List<MortgageTasksResponse>>>()
