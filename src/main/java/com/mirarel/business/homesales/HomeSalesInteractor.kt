/*
 * Thin business layer over HomeSalesRepository that passes a single object lookup by id through
 * unchanged.
 */
package com.mirarel.business.homesales

import com.mirarel.data.homesales.HomeSalesRepository
import com.mirarel.data.homesales.HomeSalesShortEstate

import io.reactivex.Single

class HomeSalesInteractor(private val homeSalesRepository: HomeSalesRepository) {

  /**
   * Returns the repository's Single directly, with no caching, scheduling or error mapping added.
   */
  fun getObjectFromNetwork(id: Long): Single<HomeSalesShortEstate> {
    return homeSalesRepository.getObjectById(id)
  }
}
