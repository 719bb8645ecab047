/*
 * Declares the four display calls that the presenter drives through its view state.
 */
package com.mirarel.features.estate.videos

import com.arellomobile.mvp.MvpView

interface VideosView : MvpView {
    fun showLoader()

    fun showVideos(data: List<VideoPreviewUi>)

    fun showError(error: Throwable)

    fun tryOpenVideo(url: String)
}
