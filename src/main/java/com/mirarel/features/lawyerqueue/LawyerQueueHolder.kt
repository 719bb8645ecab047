/*
 * Holds shared lawyer queue state in replaying relays: the all-tab and my-tab load states, both
 * starting at Progress, and the search query, which starts empty. New subscribers get the latest
 * value first.
 */
package com.mirarel.features.lawyerqueue

import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.features.lawyerqueue.LawyerQueueState.Progress

import io.reactivex.Observable

class LawyerQueueHolder {

  private val allState = BehaviorRelay.createDefault<LawyerQueueState>(Progress)
  private val myState = BehaviorRelay.createDefault<LawyerQueueState>(Progress)
  private val queryRelay = BehaviorRelay.createDefault<String>("")

  fun setAll(newState: LawyerQueueState) {
    allState.accept(newState)
  }

  fun setMy(newState: LawyerQueueState) {
    myState.accept(newState)
  }

  fun setQuery(newQuery: String) {
    queryRelay.accept(newQuery)
  }

  fun observeAll(): Observable<LawyerQueueState> = allState.hide()

  fun observeMy(): Observable<LawyerQueueState> = myState.hide()

  fun observeQuery(): Observable<String> = queryRelay.hide()

  /**
   * Never null, because the relay is created with a default value.
   */
  fun getQuery(): String = queryRelay.value!!
}
