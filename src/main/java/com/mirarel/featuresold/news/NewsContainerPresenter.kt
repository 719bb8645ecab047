/*
 * Drives the news container screen. On creation it clears read news and maps the tabs-visibility
 * stream onto the view: the search icon is shown when the holder emits false and hidden when it
 * emits true. Back and search requests go through the fragment router, tab selections become
 * analytics events, and destruction triggers a cache clear.
 */
package com.mirarel.featuresold.news

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.analytics.news.NewsAnalyticsEvent
import com.mirarel.business.news.NewsInteractor
import com.mirarel.navigation.Screens

@InjectViewState
class NewsContainerPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val newsInteractor: NewsInteractor,
    shouldHideTabsHolder: NewsTabsVisibilityHolder
) : RxMvpPresenter<NewsContainerView>() {

    init {
        newsInteractor.clearReadNews()
        // The holder's relay starts at true, so the search icon is hidden until a list state
        // switches the flag to false.
        bindSubscriptionAsync(
            shouldHideTabsHolder.observe(),
            { shouldHideTabs ->
                if (shouldHideTabs) viewState.hideSearch()
                else viewState.showSearch()
            }
        )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun navigateToSearch() {
        fragmentRouter.forward(Screens.NewsSearchScreen)
    }

    override fun onDestroy() {
        bindSubscription(newsInteractor.clearCache())
        super.onDestroy()
    }

    fun onTabSelected(position: Int) {
        // Only position 0 maps to NEWS_ALL; any other position is reported as NEWS_NEW.
        AnalyticsInteractor.sendEvent(
            if (position == 0) {
                NewsAnalyticsEvent.NEWS_ALL
            } else {
                NewsAnalyticsEvent.NEWS_NEW
            }
        )
    }
}
