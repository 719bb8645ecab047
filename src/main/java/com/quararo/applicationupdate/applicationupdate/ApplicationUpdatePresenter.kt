/*
 * Handles the screen's two user actions and sends an analytics event for each. Closing broadcasts
 * a cancelled result and leaves through the router. Updating picks its event by whether the update
 * is required and tells the view to close the app.
 */
package com.quararo.applicationupdate.applicationupdate

import android.app.Activity
import com.talmetec.AnalyticsInteractor
import com.core.models.di.IsRequiredUpdate
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.applicationupdate.analytic.ApplicationUpdateAnalyticsEvent

class ApplicationUpdatePresenter(
        @IsRequiredUpdate
        private val isRequired: PrimitiveWrapper<Boolean>,
        override val schedulers: SchedulersProvider,
        private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<ApplicationUpdateView>() {

    companion object

    fun onCloseClick() {
        // The cancelled result is broadcast before the router exits the screen.
        ResultBroadcasters.sendResult(8567, Activity.RESULT_CANCELED)
        AnalyticsInteractor.sendEvent(ApplicationUpdateAnalyticsEvent.NOTICE_ADVICE_CLOSE)
        fragmentRouter.exit()
    }

    fun onUpdateClick() {
        // isRequired is the wrapper the fragment's injector bound from its IS_REQUIRED argument.
        AnalyticsInteractor.sendEvent(if (isRequired.value) ApplicationUpdateAnalyticsEvent.NOTICE_UPDATE else ApplicationUpdateAnalyticsEvent.NOTICE_ADVICE_UPDATE)
        viewState.closeApp()
    }
}
