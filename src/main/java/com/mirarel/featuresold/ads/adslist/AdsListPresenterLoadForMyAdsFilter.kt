/*
 * An RxJava Function that copies into a new list the elements of an Iterable that filter accepts,
 * in the order they are iterated. An empty input, or one with no match, gives an empty list.
 */
package com.mirarel.featuresold.ads.adslist

import io.reactivex.functions.Function

class AdsListPresenterLoadForMyAdsFilter<T, R>(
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
