/*
 * Handles the action click in two steps. It first sends the SCREEN_SERVICE_ERROR_PHONE analytics
 * event, then passes the number from MaintenanceInteractor.getPhone() to the tryToCall extension
 * on the injected Context.
 */
package com.veltario.coreandroid.stub

import android.content.Context
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.fragment.tryToCall
import com.maintenance.MaintenanceInteractor
import javax.inject.Inject

class StubFacadeImpl @Inject constructor(
    private val maintenanceInteractor: MaintenanceInteractor,
    private val context: Context
) : StubFacade {

    override fun onActionClick() {
        AnalyticsInteractor.sendEvent(StubAnalyticEvents.SCREEN_SERVICE_ERROR_PHONE)
        context.tryToCall(maintenanceInteractor.getPhone(), true)
    }
}
