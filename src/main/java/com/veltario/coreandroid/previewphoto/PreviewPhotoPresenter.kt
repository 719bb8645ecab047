/*
 * Controls the preview dialog. It asks the view to load the link as soon as it is created. When
 * the view reports the load result, it shows the photo or a placeholder. A retry from the error
 * placeholder repeats the load, and exit closes the dialog through the router.
 */
package com.veltario.coreandroid.previewphoto

import android.graphics.drawable.Drawable
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.R
import com.veltario.coreandroid.di.Link
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView

class PreviewPhotoPresenter(
    @Link private val link: PrimitiveWrapper<String>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<PreviewPhotoView>(), PlaceholderView.Listener {

    init {
        // Runs at construction, so the first load command goes through viewState before any view
        // is attached.
        loadPhoto()
    }

    override fun onStubErrorActionClick() {
        loadPhoto()
    }

    override fun onStubActionClick() {}

    fun onPhotoResourceReady(drawable: Drawable) {
        viewState.showPhoto(drawable)
    }

    fun onPhotoLoadFailed(isEmpty: Boolean) {
        // A non-empty link gets SimpleError, built with this presenter as its
        // PlaceholderView.Listener. An empty link gets a fixed image and a "failed to display
        // file" text.
        if (!isEmpty) viewState.fillPlaceholderUi(PlaceholderUiData.SimpleError(this).ui)
        else viewState.fillPlaceholderUi(
            PlaceholderUi(
                imageRes = R.drawable.fashion_images,
                textRes = R.string.shared_failed_to_display_file
            )
        )
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    private fun loadPhoto() = with(link.value) {
        viewState.loadPhoto(this)
    }
}
