/*
 * Declares the commands a presenter sends to the detailed recommendations screen. The generated
 * state class wraps each call so that it can be queued, replayed or run only once.
 */
package com.mirarel.features.estate.recommendations.detailed

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.uikit.alert.AlertUi

interface DetailedRecommendationsView : MvpView {

    fun showLoader()

    fun showContent(items: List<ScreenElement>)

    fun showError(error: Throwable)

    fun fillAlert(ui: AlertUi)

    fun onPhoneClick(phone: String)

    fun openContactsSheet(items: List<ClientContactsItem>)

    fun tryOpenLink(link: String)

    fun shareLink(link: String)
}
