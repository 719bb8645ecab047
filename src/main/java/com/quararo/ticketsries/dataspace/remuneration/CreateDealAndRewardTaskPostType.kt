/*
 * Declares a Completable result type for the create-deal-and-reward-task call, which returns no
 * payload.
 */
package com.quararo.ticketsries.dataspace.remuneration

import io.reactivex.Completable
import network.types.TypeToken

internal class CreateDealAndRewardTaskPostType : TypeToken<Completable>()
