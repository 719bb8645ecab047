/*
 * Keeps the latest search query and its page in a relay that starts at page 0 with an empty value,
 * so getQuery and new observers always get a value.
 */
package com.mirarel.features.searchhistory

import com.core.stuffs.string.empty
import com.jakewharton.rxrelay2.BehaviorRelay

class SubscribesSearchHolder{
    private val queryRelay = BehaviorRelay.createDefault(SubscribeQuery())

    fun setQuery(subscribesQuery: SubscribeQuery) {
        queryRelay.accept(subscribesQuery)
    }

    fun getQuery() : SubscribeQuery = queryRelay.value!!

    fun observeQuery() = queryRelay.hide()

    data class SubscribeQuery(val page : Int = 0,val value : String = String.empty())
}
