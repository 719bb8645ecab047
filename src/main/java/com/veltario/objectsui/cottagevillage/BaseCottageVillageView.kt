/*
 * Lists the display commands a cottage village MvpView accepts: loader, error, the loaded card,
 * feature elements and the collapse button state. It also shows realtor-information and
 * characteristics details, taking the same arguments as the presenter's matching handlers.
 */
package com.veltario.objectsui.cottagevillage

import com.arellomobile.mvp.MvpView
import com.core.models.space.data.cottagevillage.card.CottageVillageCardUi
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

interface BaseCottageVillageView : MvpView {
    fun showCottageVillage(cottageVillage: CottageVillageCardUi)
    fun showLoader()
    fun showError(error: Throwable)
    fun updateCollapsingButtonState(isCollapsed: Boolean)
    fun showCottageFeatures(screenElement: List<ScreenElement>)
    fun showRealtorInformation(titleRes: Int, information: String)
    fun showCharacteristics(titleRes: Int, characteristics: List<String>)
}
