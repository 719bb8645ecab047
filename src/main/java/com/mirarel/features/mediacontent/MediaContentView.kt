/*
 * Moxy view contract for the media screen, which shows a loader, the content list or an error.
 */
package com.mirarel.features.mediacontent

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem

interface MediaContentView : MvpView {

    fun showError(error: Throwable)

    fun showMediaContent(list: List<MediaPhotoItem>)

    fun showLoader()
}
