/*
 * Defines the user actions that a new-complex screen forwards to its presenter: photo, scheme,
 * builder, flat list, feature, description, map, share, copy and back events. It also inherits
 * placeholder and InteractiveGpActions callbacks from its two parent interfaces.
 */
package com.veltario.objectsui.newcomplex

import android.graphics.Bitmap
import com.veltario.uikit.interactivegp.InteractiveGpActions
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.placeholder.PlaceholderView

interface BaseNewComplexPresenter : PlaceholderView.Listener, InteractiveGpActions {
    fun onPhotoClick(position: Int, photosUrls: List<String>)
    /**
     * Receives the loaded scheme bitmap together with its hot spots. When loading fails,
     * onSchemeLoadFailed is called instead.
     */
    fun onSchemeResourceReady(schemeBitmap: Bitmap, hotSpots: List<NewHouseLand>)
    fun onSchemeLoadFailed()
    fun onShowBuilderInfo(builderId: Long, builderName: String)
    fun onFlatsListClick(roomsCount: Int, newComplexName: String, cityId: Long)
    fun onFeatureCardClick(featureKey: Int)
    fun onDescriptionClick()
    fun onMapClick()
    fun onShareClick(shareLink: String)
    fun onProjectDeclarationClick()
    fun onActionsClick()
    fun copyText(text: String)
    fun forwardToFeaturesList()
    fun initDataCharacteristic()
    fun onMiniPhotoClick()
    fun onBackClick()
}
