/*
 * Presenter for the dialog, whose only action reports the done click as a broadcast result.
 */
package com.mirarel.features.nogoogleservice

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import javax.inject.Inject

class NoGoogleServicePresenter @Inject constructor(
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<NoGoogleServiceView>() {

    companion object


    /**
     * Sends result code 654 with the value true and returns sendResult's Boolean.
     */
    fun onDoneClick(): Boolean {
        return ResultBroadcasters.sendResult(654, true)
    }

}
