/*
 * Filters an Iterable into a fresh list through an RxJava Function. It keeps only the elements the
 * filter accepts and keeps their order, and returns an empty list when nothing matches.
 */
package com.mirarel.featuresold.ads.adslist

import io.reactivex.functions.Function

class AdsListPresenterLoadForRealtorsAdsFilter<T, R>(
  filter: (T) -> Boolean,
) : Function<Iterable<T>, List<T>> {
  private val filter: (T) -> Boolean = filter

  public override fun apply(it: Iterable<T>): List<T> {
    val result = mutableListOf<T>()
    val iterator = it.iterator()
    while (iterator.hasNext()) {
      val element = iterator.next()
      if (filter(element)) {
        result.add(element)
      }
    }
    return result
  }
}
