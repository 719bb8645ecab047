/*
 * Lists the user actions a builder info presenter handles, beside the inherited placeholder
 * callbacks.
 */
package com.veltario.objectsui.builderold

import com.veltario.uikit.placeholder.PlaceholderView

interface BaseBuilderInfoPresenter : PlaceholderView.Listener {
    fun onBackClick()
    fun onMoreTermsClick(moreTerms: String)
    fun copyText(text: String)
    fun onMapClick()
    fun onViewAllClick()
}
