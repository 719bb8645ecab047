/*
 * Declares the user actions a cottage village screen reports: map, queue, photo, characteristics
 * and realtor clicks, promotions, back navigation and description collapse or expand. It also
 * receives PlaceholderView callbacks through the listener it extends.
 */
package com.veltario.objectsui.cottagevillage

import com.core.models.data.coordinates.LatLng
import com.veltario.uikit.placeholder.PlaceholderView
import kotlin.Pair

interface BaseCottageVillagePresenter : PlaceholderView.Listener {
    fun onMapClick(id: Long, name: String, points: List<Pair<String, LatLng>>)
    fun onShowPromotionsAndInstallments()
    fun onQueueClick(id: Long, isSingle: Boolean, numQueue: Int)
    fun onShowRealtorInformation(titleRes: Int, information: String)
    fun onCharacteristicsClick(titleRes: Int, characteristics: List<String>)
    fun onPhotoClick(position: Int, photos: List<String>)
    fun onBackClick()
    fun toggleCollapse()
    fun expandDescription()
}
