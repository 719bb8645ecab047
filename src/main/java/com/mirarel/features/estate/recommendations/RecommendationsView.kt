package com.mirarel.features.estate.recommendations

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * UI класс
 */
interface RecommendationsView : MvpView {

    /**
     * Content and ads come as two separate lists in a single call.
     */
    fun showData(
        content: List<RecommendationsItem>,
        ads: List<RecommendationsItem>,
    )

    fun showLoading()

    fun showPlaceholder(data: PlaceholderUiData)

}
