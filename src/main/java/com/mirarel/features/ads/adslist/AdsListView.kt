/*
 * Declares the calls the ads list presenter makes on its screen: selection mode, the actions,
 * status and submit sheets, the loader, error, empty and data states, scrolling, alerts, the tip,
 * the filter label and snackbars.
 */
package com.mirarel.features.ads.adslist

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.veltario.models.mnemonic.ads.AdsStatus
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.uikit.alert.AlertUi

interface AdsListView : MvpView {
    fun showSelectAds()
    fun hideSelectAds()
    fun showActionsSheet(items: List<ActionAdItem>)
    fun setSelectedAdsText(text: String)
    fun showLoader()
    fun showError(error: Throwable)
    fun showEmptyView(isAddAvailable: Boolean, selectedStatus: AdsStatus)
    fun showData(data: AdsDataUi, withSelection: Boolean)
    fun scrollToTop()
    fun fillAlert(ui: AlertUi)
    fun showSelectAdvertsTip()
    fun showStatusSelectSheet(selectedStatus: AdsStatus)
    fun showAdsSubmitSheet()
    /**
     * Both textRes parameters take Android string resource ids, not literal text.
     */
    fun updateFilter(@StringRes textRes: Int)
    fun showSnackbar(@StringRes textRes: Int)
}
