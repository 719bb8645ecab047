/*
 * A TypeToken naming Completable, so the call yields only success or error.
 */
package com.quararo.ticketsries.dataspace.ticket

import io.reactivex.Completable

import network.types.TypeToken

class TransferToInterregionalType : TypeToken<Completable>()
