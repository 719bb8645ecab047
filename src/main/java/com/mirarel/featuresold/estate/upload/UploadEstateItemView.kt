/*
 * Lists what a presenter can ask of the photo upload view: render the photo state, open the camera
 * or gallery, toggle buttons, editing and loading indicators, fill an alert, and show the rotate
 * tip.
 */
package com.mirarel.featuresold.estate.upload

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.mirarel.features.estate.upload.UploadPhotosState

interface UploadEstateItemView : MvpView {
    fun render(photos: UploadPhotosState)

    fun onGetFromCamera()
    fun onGetFromGallery()

    /**
     * forAllObjects defaults to true, so existing callers that pass only isEnabled affect every
     * object.
     */
    fun setButtonsEnabled(isEnabled: Boolean, forAllObjects: Boolean = true)

    fun fillAlert(ui: AlertUi)

    fun setEditing(isEditing: Boolean)
    fun setRotateLoading(isLoading: Boolean)
    fun setSelectAllLoading(isLoading: Boolean, isAllSelect: Boolean)
    fun showRotatePhotoTip()
}
