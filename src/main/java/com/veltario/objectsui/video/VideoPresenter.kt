/*
 * Coordinates a video screen. When the view is created, or the error stub's action is tapped, it
 * checks the network and tells the view either to show progress and load or to show the error
 * stub. It keeps a fullscreen flag and mirrors the system auto-rotate setting, pushing both to the
 * view on each resume. A content observer registered at construction re-sends the rotation state
 * whenever that setting changes, and onDestroy unregisters it.
 */
package com.veltario.objectsui.video

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.StubView

class VideoPresenter(
        override val schedulers: SchedulersProvider,
        private val networkStatusService: NetworkStatusService,
        private val dialogRouter: DialogRouter,
        private val context: Context
) : RxMvpPresenter<VideoView>(), StubView.StubViewListener {

    /**
     * Created in init and released in onDestroy; unregistering only works with this same instance.
     */
    private val contentObserver: ContentObserver

    private var isFullscreenEnabled = false

    init {
        contentObserver = registerRotationObserver()
    }


    override fun onDestroy() {
        unregisterRotationObserver()
        super.onDestroy()
    }

    override fun onStubErrorActionClick() {
        tryLoadUrl()
    }

    fun onResume() {
        viewState.changeFullscreenMode(isFullscreenEnabled)
        viewState.changeRotationMode(isRotationEnabled())
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onViewCreated() {
        tryLoadUrl()
    }

    fun setFullscreenEnabled(isFullscreenEnabled: Boolean) {
        this.isFullscreenEnabled = isFullscreenEnabled
        viewState.changeFullscreenMode(isFullscreenEnabled)
    }

    /**
     * Progress is shown before loading starts. With no network nothing loads, and the stub's error
     * action later retries through this method.
     */
    private fun tryLoadUrl() {
        if(isNetworkAvailable()) {
            viewState.showProgress()
            viewState.loadUrl()
        } else {
            viewState.showNetworkErrorStub()
        }
    }

    private fun isNetworkAvailable() = networkStatusService.isNetworkAvailable()

    private fun registerRotationObserver(): ContentObserver {
        val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
        // Handler() binds to the constructing thread's Looper, so the presenter must be built on a
        // thread that has one, and onChange runs there.
        val observer = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                viewState.changeRotationMode(isRotationEnabled())
            }
        }
        // Passing false means only changes to this exact setting URI are reported, not changes to
        // URIs below it.
        context.contentResolver.registerContentObserver(uri, false, observer)
        return observer
    }

    private fun unregisterRotationObserver() {
        context.contentResolver.unregisterContentObserver(contentObserver)
    }

    private fun isRotationEnabled(): Boolean {
        // A missing setting reads as the default 0 and counts as disabled; a stored 1 gives true.
        return Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 0
    }

    companion object
}
