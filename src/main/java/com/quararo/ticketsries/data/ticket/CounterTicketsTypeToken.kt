/*
 * A TypeToken subclass that fixes the type argument to Single<List<TicketResponse>>, which stays
 * readable at runtime.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.Single

import network.types.TypeToken

class CounterTicketsTypeToken : TypeToken<Single<List<TicketResponse>>>()
