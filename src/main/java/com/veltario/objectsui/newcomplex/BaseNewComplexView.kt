/*
 * Lists the rendering commands a presenter issues to the new-complex screen through the Moxy
 * MvpView contract. These cover progress and error states for the complex, its scheme and its
 * features, plus sharing, clipboard and map output.
 */
package com.veltario.objectsui.newcomplex

import com.arellomobile.mvp.MvpView
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.quararo.map.view.YandexMapPoint

interface BaseNewComplexView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showLoadingError(throwable: Throwable)
    fun showSchemeProgress()
    fun showNewComplex(complex: BaseNewComplexUi)
    fun shareLink(text: String)
    fun copyToClipboard(text: String)
    fun showFeatures(data: List<FeatureCardElement>)
    fun showFeatureSheet(data: NewComplexCharacteristic)
    fun showOnMap(data: List<YandexMapPoint>)
    fun hideMap()
    fun showErrorFeatures(throwable: Throwable)
    fun showLoaderFeatures()
}
