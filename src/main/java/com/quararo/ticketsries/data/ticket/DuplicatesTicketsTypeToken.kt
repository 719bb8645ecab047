/*
 * A TypeToken subclass that fixes the type argument to Single<List<SearchForDuplicatesResponse>>,
 * a list of duplicate-search responses emitted once.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.searchForDiplicates.SearchForDuplicatesResponse

import io.reactivex.Single

import network.types.TypeToken

class DuplicatesTicketsTypeToken : TypeToken<Single<List<SearchForDuplicatesResponse>>>()
