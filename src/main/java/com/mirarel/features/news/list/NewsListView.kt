/*
 * View contract whose single render call receives each new news list state.
 */
package com.mirarel.features.news.list

import com.arellomobile.mvp.MvpView

interface NewsListView : MvpView {
    fun render(state: NewsListState)
}
