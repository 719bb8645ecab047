/*
 * Lists the commands a builder info presenter sends to its screen: loader, error, toolbar title,
 * builder card and contacts, office map with its bounds, the new complex list and a clipboard
 * copy.
 */
package com.veltario.objectsui.builderold

import com.arellomobile.mvp.MvpView
import com.core.models.data.builder.Builder
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.quararo.map.view.YandexMapPoint

interface BaseBuilderInfoView: MvpView {
    fun copyToClipboard(text: String)
    fun fitBounds(officesCount: Int)
    fun hideMap()
    fun hideNewComplexList()
    fun showError(error: Throwable)
    fun showLoader()
    fun showMap(mapMarkers: List<YandexMapPoint>)
    fun showNewComplexes(newComplexes: List<NewComplexesInBuilder>, size: Int)
    fun showTitleToolbar(title: String)
    fun showBuilderContacts(builder: Builder)
    fun showBuilder(builder: Builder)
}
