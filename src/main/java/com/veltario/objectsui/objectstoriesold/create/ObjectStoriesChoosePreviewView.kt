package com.veltario.objectsui.objectstoriesold.create

import com.arellomobile.mvp.MvpView
import android.graphics.Bitmap
import com.veltario.uikit.alert.AlertUi

/**
 * The screen that picks a preview frame for a new object story.
 */
interface ObjectStoriesChoosePreviewView : MvpView {

    fun showLoader()

    fun fillAlert(ui: AlertUi)

    fun setBitmaps(bitmaps: List<Bitmap>, times: List<Long>)

    fun showErrorImages()
}
