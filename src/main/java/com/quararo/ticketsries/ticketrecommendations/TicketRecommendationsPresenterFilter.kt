/*
 * RxJava mapper that turns an emitted iterable into a new list holding only the elements the
 * predicate accepts.
 */
package com.quararo.ticketsries.ticketrecommendations

import io.reactivex.functions.Function

class TicketRecommendationsPresenterFilter<T, R>(
		private val filter: (T) -> Boolean
) : Function<Iterable<T>, List<T>> {

	override fun apply(it: Iterable<T>): List<T> = it.filter(filter)

}
