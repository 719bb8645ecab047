@file:JvmName("NewsCommentsStateKt")

package com.mirarel.features.news.detail.comments

import com.jakewharton.rxrelay2.BehaviorRelay

// Emits the result of the action only while the current state is Content
fun BehaviorRelay<NewsCommentsState>.acceptIfContent(action: NewsCommentsState.Content.() -> NewsCommentsState ) {
    // value is null before the first accept. The is check then skips the action.
    val buildingComments = value
    if (buildingComments is NewsCommentsState.Content) {
        accept(action.invoke(buildingComments))
    }
}
