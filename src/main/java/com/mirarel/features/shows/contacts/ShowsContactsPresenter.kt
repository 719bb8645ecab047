/*
 * Presenter for the show contacts screen. On creation it loads the cached show by id, maps it to
 * ShowsContactsData and pushes either the data or the error to the view state. Click handlers send
 * an analytics event first, then navigate with the fragment router or ask the view to dial. Stub
 * action clicks go to the stub facade.
 */
package com.mirarel.features.shows.contacts

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.navigation.TicketScreens.DetailedTicketScreen
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.ShowId
import com.mirarel.navigation.Screens.SpecialistScreen

class ShowsContactsPresenter(
    override val schedulers: SchedulersProvider,
    @ShowId showIdWrapper: PrimitiveWrapper<Long>,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val showsInteractor: ShowsInteractor
) : RxMvpPresenter<ShowsContactsView>(), PlaceholderView.Listener {

    /**
     * This is unwrapped once. It must be declared above the init block, because Kotlin runs
     * initializers in declaration order and init reads it.
     */
    private val showId: Long = showIdWrapper.value

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // nothing to do
    }

    fun onSpecialistClick(id: Long?) {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.SHOW_VIEW_OPEN_SPEC)
        // A null id still sends the analytics event but skips navigation.
        id?.let {
            fragmentRouter.forward(SpecialistScreen(it))
        }
    }

    fun onCallClick(phone: String?, isClient: Boolean) {
        if (isClient)
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_CLIENT_CALL)
        else
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_CALL)
        // The event depends on isClient. A null phone still sends the event but makes no call.
        phone?.let(viewState::tryToCall)
    }

    fun onTicketClick(id: Long) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CONTACTS_OPEN_TICKET)
        fragmentRouter.forward(DetailedTicketScreen(id))
    }


    init {
        // The loader command is issued before the request starts, so it is queued ahead of the
        // data or error result.
        viewState.showLoader()
        bindSubscriptionAsync(
            showsInteractor.getShowByIdFromCache(showId)
                .map { it.toContactsData(phoneNumberFormatter) },
            viewState::showData,
            viewState::showError
        )
    }
}
