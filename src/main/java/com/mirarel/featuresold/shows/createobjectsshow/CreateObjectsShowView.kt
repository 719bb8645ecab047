/*
 * Declares the screen's display operations a presenter calls; CreateObjectsShowView$$State
 * implements the same methods to queue each call and forward it to attached views.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.alert.AlertUi

interface CreateObjectsShowView : MvpView {
  fun showTopBarInfo(ticketId: Long, ticketType: String)

  fun showError(error: Throwable)

  fun showData(data: List<EstateObjectPreviewRies>, isDisabledButton: Boolean)

  fun showEmptyProgress()

  fun showPageLoadingError()

  fun hidePageLoadingError()

  fun showPageLoadingProgress()

  fun hidePageLoadingProgress()

  fun fillAlert(ui: AlertUi)
}
