/*
 * Defines the calls the banner-order creation presenter can make on its screen: filling the
 * element list and price, showing errors, alerts, loaders and placeholders, and opening pickers
 * for type, material and photo source. Each call passes through the generated state class, which
 * records it as a command.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * The state class below implements this interface, so every method added here needs a matching
 * override and command class there.
 */
interface CreateBannerOrderTaskView : MvpView {
    fun setDataWithoutBind(list: List<ScreenElement>)
    fun setDataWithBind(list: List<ScreenElement>)
    fun setPrice(price: String)

    fun changeCreateButtonVisibility(isVisible: Boolean)

    fun fillAlert(ui: AlertUi)

    fun clearFocus()

    fun scrollToError(key: ScreenElementKey)

    fun showTypeDialogSelector(options: List<BannerOrderType>, currentType: BannerOrderType)

    fun showMaterialDialogSelector(options: List<BannerOrderMaterial>, currentType: BannerOrderMaterial)

    fun showPhotoUploadSelector()

    fun onGetFromCamera()

    fun onGetFromGallery()

    fun showLoader()

    fun fillPlaceholder(ui: PlaceholderUiData)


}
