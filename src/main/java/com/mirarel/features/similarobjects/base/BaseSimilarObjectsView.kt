/*
 * Contract the presenter uses to switch the dialog between its list, loading state and error
 * placeholder.
 */
package com.mirarel.features.similarobjects.base

import com.arellomobile.mvp.MvpView
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.placeholder.PlaceholderUiData

interface BaseSimilarObjectsView : MvpView {

    fun showData(items: List<SimilarObjectPreviewUi>)

    fun showLoader()

    fun fillPlaceholder(uiData: PlaceholderUiData)

}
