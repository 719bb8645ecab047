/*
 * Drives the lawyer queue screen: it merges both tabs' load states from the shared holder into one
 * screen state and runs a paged search through the interactor. Debounced query changes of three or
 * more characters restart the paginator, whose results and errors reach the view through the
 * controller below. Clicks route to the specialist screen or back.
 */
package com.mirarel.features.lawyerqueue

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.analytics.lawyerqueue.LawyerQueueAnalyticEvents
import com.mirarel.business.lawyerqueue.LawyerQueueInteractor
import com.mirarel.features.lawyerqueue.LawyerQueueState.Content
import com.mirarel.features.lawyerqueue.LawyerQueueState.Error
import com.mirarel.features.lawyerqueue.LawyerQueueState.Progress
import com.mirarel.features.lawyerqueue.list.LawyerQueueListPresenter
import com.mirarel.features.lawyerqueue.queue.LawyerQueueDelegate
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi
import com.mirarel.navigation.Screens.SpecialistScreen

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

class LawyerQueuePresenter(
  override val schedulers: SchedulersProvider,
  private val fragmentRouter: FragmentRouter,
  private val lawyerQueueHolder: LawyerQueueHolder,
  private val lawyerQueueInteractor: LawyerQueueInteractor,
  private val resourceManager: ResourceManager
) : RxMvpPresenter<LawyerQueueView>(), LawyerQueueDelegate.Listener, LawyerQueueListPresenter {

  /**
   * The paginator calls requestPage with a page number and reports loading, content, empty and
   * error states here; showData and showEmptyView also log the search input event.
   */
  private val paginator = PaginatorV2<LawyerQueueUi>(
    ::requestPage,
    object : PaginatorV2.EmptyViewController<LawyerQueueUi> {
      override fun showData(data: List<LawyerQueueUi>) {
        viewState.showContent(data)
        AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_SEARCH_INPUT)
      }

      override fun showRefreshError(error: Throwable) {
        viewState.showErrorStub(error)
      }

      override fun showEmptyError(error: Throwable) {
        viewState.showErrorStub(error)
      }

      override fun showEmptyProgress() {
        viewState.showProgress()
      }

      override fun showRefreshProgress() {
        viewState.showProgress()
      }

      override fun showPageLoadingProgress() {
        viewState.showPageLoadingProgress()
      }

      override fun hidePageLoadingProgress() {
        viewState.hidePageLoadingProgress()
      }

      override fun showPageLoadingError(error: Throwable) {
        viewState.showPageLoadingError(error)
      }

      override fun hidePageLoadingError() {
        viewState.hidePageLoadingError()
      }

      override fun showEmptyView() {
        viewState.showEmptyView()
        AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_SEARCH_INPUT)
      }
    }
  )

  /**
   * Last visibility passed to onChangeLegendIconVisible.
   */
  private var isVisiblelegendIcon = true

  init {
    // Content is a plain class, so distinctUntilChanged drops only a repeated Progress, a repeated
    // Error or the same Content instance; a new Content with an equal count still passes.
    bindSubscriptionAsync(
      // Merges the states of both tabs: loading while either loads, error when one
      // failed and the other is ready, otherwise the "all" state.
      Observable.combineLatest(
        lawyerQueueHolder.observeAll(),
        lawyerQueueHolder.observeMy(),
        BiFunction { t1: LawyerQueueState, t2: LawyerQueueState ->
          val isAllError = t1 is Error
          val bothError = isAllError && t2 is Error
          val firstContent = t1 is Content
          val secondContent = t2 is Content
          // Progress on either side wins. For example, all Content(5) with my Error yields Error,
          // and both Content yield the all state, whose count the subscriber checks.
          if (t2 is Progress || t1 is Progress) {
            Progress
          } else if (t2 is Error && firstContent || isAllError && secondContent || bothError) {
            Error
          } else if (firstContent && secondContent) {
            t1
          } else {
            Progress
          }
        }
      ).distinctUntilChanged(),
      { data ->
        when (data) {
          is Progress -> viewState.showLoader()
          is Error -> {
            // An error shows the normal content only while no query is typed; with a query the
            // view is left unchanged.
            if (lawyerQueueHolder.getQuery().isEmpty()) {
              viewState.showContent()
            }
          }
          is Content -> {
            // The list shows only when there are results and the query is empty; zero results or
            // any typed query shows not found.
            if (data.count > 0 && lawyerQueueHolder.getQuery().isEmpty()) {
              viewState.showContent()
            } else {
              viewState.showNotFoundError()
            }
          }
        }
      }
    )
    // skip(1) drops the empty query the relay replays on subscribe, and debounce waits 200 ms
    // after the last change, so fast typing yields one emission.
    bindSubscriptionAsync(
      lawyerQueueHolder.observeQuery()
        .skip(1)
        .debounce(200, TimeUnit.MILLISECONDS),
      { data ->
        if (data.isEmpty()) {
          viewState.showContent()
        } else if(data.length > 2) {
          // Queries of one or two characters trigger nothing.
          paginator.restart()
        }
    })
  }

  private fun requestPage(page: Int): Single<List<LawyerQueueUi>> {
    // Fetches 15 items at offset (page - 1) * 15, so page 3 starts at 30, using the query held
    // when the request runs; the work runs on io and results arrive on main.
    return lawyerQueueInteractor.search(PaginationParams(15, (page - 1) * 15, lawyerQueueHolder.getQuery()))
      .map { it.map { sp -> sp.toUi(resourceManager) } }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
  }

  fun onEndReached() {
    paginator.loadNewPage()
  }

  override fun onPageRetryClick() {
    paginator.loadNewPage()
  }

  override fun onRetryClick() {
    paginator.refresh()
  }

  override fun onSpecialistClick(id: Long, name: String?) {
    AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_SHOW_SPEC)
    fragmentRouter.forward(SpecialistScreen(id, name))
  }

  fun onBackClick() {
    fragmentRouter.exit()
  }

  fun onLegendClick() {
    viewState.showLegendDialog()
  }

  fun onQueryChange(query: String) {
    lawyerQueueHolder.setQuery(query)
  }

  fun onChangeLegendIconVisible(isVisible: Boolean) {
    isVisiblelegendIcon = isVisible
    viewState.showLegendIcon(isVisiblelegendIcon)
  }
}
