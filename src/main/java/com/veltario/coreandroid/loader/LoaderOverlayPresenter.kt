/*
 * Presenter that forwards the interactor's message and submessage streams to the overlay view.
 */
package com.veltario.coreandroid.loader

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter

class LoaderOverlayPresenter(
    override val schedulers: SchedulersProvider,
    private val loaderOverlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<LoaderOverlayView>() {

    /**
     * Subscribes only on first attach. The relays replay their last value and the view state keeps
     * it, so a reattached dialog shows the current text without a new subscription.
     */
    override fun onFirstViewAttach() {
        loaderOverlayInteractor.messages().bindSubscriptionAsync(viewState::showMessage)
        loaderOverlayInteractor.submessages().bindSubscriptionAsync(viewState::showSubmessage)
    }
}
