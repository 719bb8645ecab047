/*
 * MvpView contract through which a cottage village presenter drives its screen. It pushes the
 * village data, map and queue content, share links, loading state and single-feature details into
 * the view.
 */
package com.veltario.objectsui.cottagevillageold

import com.arellomobile.mvp.MvpView
import com.core.models.data.cottagevillage.CottageVillageLandPreviewUi
import com.core.models.data.cottagevillage.CottageVillageUi
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.models.data.currency.Currency
import com.quararo.map.view.YandexMapPoint

interface BaseCottageVillageView : MvpView {

    fun render(cottageVillage: CottageVillageUi)

    fun showMap(id: Long, marker: YandexMapPoint)

    fun showQueues(queues: List<CottageVillageLandPreviewUi>, currency: Currency)

    fun onImageLoaded()

    fun shareLink(link: String?)

    fun showLoader()

    fun showFeatureSheet(feature: CottageVillageCharacteristic)
}
