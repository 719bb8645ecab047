/*
 * Closes the dialog through the router and turns page positions into analytics events, with 0 for
 * promotion and any other position for installment.
 */
package com.veltario.objectsui.newcomplex.offers

import com.talmetec.sendToAnalytic
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.analytics.OffersAnalyticEvent

class OffersPresenter(override val schedulers: SchedulersProvider, private val dialogRouter: DialogRouter) : RxMvpPresenter<OffersView>() {


    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun sendEvent(position: Int) {
        (if (position == 0) OffersAnalyticEvent.OBJECTS_JK_VIEW_DISCOUNT_PROMOTION else OffersAnalyticEvent.OBJECTS_JK_VIEW_DISCOUNT_INSTALLMENT)
            .sendToAnalytic()
    }
}
