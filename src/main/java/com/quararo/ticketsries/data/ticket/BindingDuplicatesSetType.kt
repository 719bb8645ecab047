/*
 * Type token fixing the result as Completable: completion or error, no value.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.Completable
import network.types.TypeToken

class BindingDuplicatesSetType : TypeToken<Completable>()
