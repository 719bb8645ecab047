/*
 * Declares the screen contract a presenter uses to show estate object previews, top bar details, a
 * full-screen loader, errors, and per-page loading progress or error states.
 */
package com.mirarel.features.shows.finish.objectslist

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies

interface FinishObjectsShowView : MvpView {

    fun showTopBarInfo(ticketId: Long, @StringRes ticketTypeRes: Int)

    fun showError(error: Throwable)

    fun showData(data: List<EstateObjectPreviewRies>)

    fun showLoader()

    fun showPageLoadingError()

    fun hidePageLoadingError()

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()
}
