/*
 * Turns the placeholder's action click into a closeApp command sent through the view state, and
 * ignores the error action click.
 */
package com.mirarel.features.technicalworks

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.uikit.placeholder.PlaceholderView

class TechnicalWorksPresenter(override val schedulers: SchedulersProvider) :
    RxMvpPresenter<TechnicalWorksView>(), PlaceholderView.Listener {


    override fun onStubActionClick() {
        viewState.closeApp()
    }

    override fun onStubErrorActionClick() {}
}
