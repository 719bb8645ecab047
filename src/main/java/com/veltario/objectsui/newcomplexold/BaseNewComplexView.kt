/*
 * Declares the commands of a new complex card screen. They cover progress and load error, the
 * complex data, its general plan scheme from link to bitmap, the map markers and metro list, and
 * two one-shot actions. Most commands keep their newest call for replay; the feature sheet and the
 * share link do not.
 */
package com.veltario.objectsui.newcomplexold

import android.graphics.Bitmap
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.quararo.map.view.YandexMapPoint

/**
 * The commands BaseNewComplexFragment shows: the card, its general plan scheme, the map and the
 * metro stations; a share and a feature sheet run once.
 */
interface BaseNewComplexView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNewComplex(newComplex: BaseNewComplexUi)

    /**
     * Scheme progress, hidden plan, the scheme link and the loaded bitmap are separate commands,
     * so each keeps its own latest call in the queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSchemeProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideGenplan()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun loadScheme(link: String, list: List<NewHouseLand>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showScheme(image: Bitmap, list: List<NewHouseLand>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOnMap(markers: List<YandexMapPoint>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showListMetroStation(metroStation: List<EstateMetroStation>)

    /**
     * OneExecutionStateStrategy runs the command once and then drops it, so a reattached view does
     * not reopen the sheet.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFeatureSheet(feature: NewComplexCharacteristic)

    /**
     * The same holds for sharing: the link is shared once, not again on every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareLink(link: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideMap()
}
