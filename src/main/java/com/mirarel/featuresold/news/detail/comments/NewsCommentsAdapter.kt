package com.mirarel.featuresold.news.detail.comments

import com.core.stuffs.android.recycler.EasyAdapter

/**
 * The comments of an old news item, or the single loading / loading error row in their place.
 */
class NewsCommentsAdapter(
    listener: Listener
) : EasyAdapter<Any>(
    NewsCommentsDelegate(),
    NewsCommentsLoadingDelegate(),
    NewsCommentsLoadingErrorDelegate(listener)
) {

    interface Listener : NewsCommentsLoadingErrorDelegate.Listener
}
