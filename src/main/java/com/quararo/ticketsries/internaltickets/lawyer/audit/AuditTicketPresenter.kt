/*
 * Loads the cached lawyer ticket as soon as the presenter is built, converts its audit part into
 * AuditTicketUi and hands it to the view state. A back click leaves the screen.
 */
package com.quararo.ticketsries.internaltickets.lawyer.audit

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.AuditTicketId
import com.quararo.ticketsries.LawyerTicketId
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.data.internal.lawyer.audit.toUi

@InjectViewState
internal class AuditTicketPresenter(
    @LawyerTicketId private val lawyerTicketId: PrimitiveWrapper<Long>,
    @AuditTicketId private val auditTicketId: PrimitiveWrapper<Long>,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<AuditTicketView>() {


    /**
     * Runs once per presenter instance, so the data is fetched once and kept in the view state for
     * views that attach later.
     */
    init {
        lawyerTicketInteractor
            .getByIdFromCache(lawyerTicketId.value)
            .map { ticket -> ticket.audit?.toUi(resourceManager) }
            .bindSubscriptionAsync {
                // Only a non-null UI model reaches the view.
                it?.let { viewState.showData(it) }
            }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }
}
