/*
 * Completable token, so the edit call yields only completion or an error, with no parsed value.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.Completable
import network.types.TypeToken

internal class EditTicketTypeToken : TypeToken<Completable>()
