/*
 * Holds the current chat search query in a BehaviorRelay seeded by createDefault, so observers get
 * the latest query at once and query's non-null assertion holds.
 */
package com.quararo.chatriesui.chats.chatslist

import com.core.stuffs.string.empty
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class ChatSearchQueryHolder {
    private val queryRelay = BehaviorRelay.createDefault(String.empty())

    fun acceptQuery(query: String) = queryRelay.accept(query)
    fun observeQuery(): Observable<String> = queryRelay

    val query: String
        get() = queryRelay.value!!
}
