/*
 * A TypeToken subclass that fixes the type argument to Single<RecommendationsResponse>: one
 * wrapper response object, not a list.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticketrecommendations.RecommendationsResponse

import io.reactivex.Single

import network.types.TypeToken

class RecommendationsTypeToken : TypeToken<Single<RecommendationsResponse>>()
