/*
 * Presenter contract for document screens: back, permanently denied permission, and
 * placeholder-view callbacks.
 */
package com.veltario.coreandroid.documentdetail.base

import com.veltario.uikit.placeholder.PlaceholderView

interface BaseDocumentDetailPresenter : PlaceholderView.Listener {
    fun onBackClick()
    fun onPermissionAlwaysDenied()
}
