/*
 * Supplies the detail screen's top bar text and reacts to its events. On construction it
 * subscribes to the cached show for the injected id, builds a title and optional subtitle, and
 * sends them to the view state. It routes back clicks to the router and reports page changes to
 * analytics.
 */
package com.mirarel.features.shows.detail

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.models.data.shows.list.Show
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.ShowId

import javax.inject.Inject

@InjectViewState
class ShowDetailHomePresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @ShowId showId: PrimitiveWrapper<Long>,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val showsInteractor: ShowsInteractor
) : RxMvpPresenter<ShowDetailHomeView>() {

    private val id = showId.value

    init {
        showsInteractor.getShowByIdFromCache(id).bindSubscriptionAsync { show: Show ->
            val title = resourceManager.getString(
                if (show.ticketId.isNullOrZero()) {
                    R.string.show_without_ticket
                } else {
                    R.string.shows_on_ticket
                }
            )
            // Built only when ticketType is non-null. With ticketId null it still formats, using
            // 0, so a show with a type but no ticket gets the no-ticket title plus a subtitle
            // numbered 0.
            val subtitle = show.ticketType?.run {
                resourceManager.getString(R.string.shared_texts_with_lattice, resourceManager.getString(this.res), show.ticketId.orZero())
            }
            viewState.showData(title = title, subtitle = subtitle)
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onTabClick(position: Int) {
        // Only pages 0 and 1 send an event; any other index is ignored.
        when (position) {
            0 -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_STATUS)
            1 -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_OPEN_CONTACTS)
        }
    }

}
