/*
 * Subclassing TypeToken keeps the Completable type argument for the accept-regional-tickets call
 * available at runtime.
 */
package com.quararo.ticketsries.dataspace.ticket

import io.reactivex.Completable
import network.types.TypeToken

class AddAcceptOfRegionalTicketsToken : TypeToken<Completable>()
