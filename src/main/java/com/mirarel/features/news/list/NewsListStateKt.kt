@file:JvmName("NewsListStateKt")

package com.mirarel.features.news.list

import com.jakewharton.rxrelay2.BehaviorRelay

// Applies the action only when the current state is Content
fun BehaviorRelay<NewsListState>.acceptIfContent(action: (NewsListState.Content) -> NewsListState) {
    (value as? NewsListState.Content)?.also { accept(action(it)) }
}
