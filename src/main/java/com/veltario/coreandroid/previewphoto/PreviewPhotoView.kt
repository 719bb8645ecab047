/*
 * Declares the calls a presenter makes on the photo preview screen: load a photo from a url, show
 * a drawable, or fill a placeholder.
 */
package com.veltario.coreandroid.previewphoto

import android.graphics.drawable.Drawable
import com.arellomobile.mvp.MvpView
import com.veltario.uikit.placeholder.PlaceholderUi

interface PreviewPhotoView : MvpView {

    fun loadPhoto(url: String)
    fun showPhoto(drawable: Drawable)
    fun fillPlaceholderUi(ui: PlaceholderUi)
}
