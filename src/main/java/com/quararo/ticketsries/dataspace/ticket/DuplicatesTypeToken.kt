/*
 * Declares Single<List<DuplicatesClientTicketResponse>> as a TypeToken subclass, so the response
 * type can be named by one class.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicatesClientTicketResponse

import io.reactivex.Single

import network.types.TypeToken

class DuplicatesTypeToken : TypeToken<Single<List<DuplicatesClientTicketResponse>>>()
