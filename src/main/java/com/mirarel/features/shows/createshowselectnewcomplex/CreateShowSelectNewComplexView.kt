/*
 * Lists the commands the presenter may send the fragment: show the list, loader or error, fill the
 * alert, and toggle submit.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import com.arellomobile.mvp.MvpView
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.alert.AlertUi

interface CreateShowSelectNewComplexView : MvpView {
    fun showData(data: List<NewComplexPreviewUi>)
    fun showLoader()
    fun showError(error: Throwable)
    fun fillAlert(ui: AlertUi)
    fun changeButtonEnabled(enabled: Boolean)
}
