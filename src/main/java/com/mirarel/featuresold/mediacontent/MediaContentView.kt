/*
 * Declares the three display calls the presenter makes: show loading, show content, show error.
 */
package com.mirarel.featuresold.mediacontent

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem

interface MediaContentView : MvpView {
    fun showLoader()
    fun showMediaContent(list: List<MediaPhotoItem>)
    fun showError(error: Throwable)
}
