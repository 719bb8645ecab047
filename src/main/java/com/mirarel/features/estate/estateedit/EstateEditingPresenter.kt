/*
 * Shows the photo, layout and video counts for one estate ticket and opens the matching editing
 * screens. State flows one way: `loadCounts` fetches the three counts and pushes `Content` or
 * `Error` into `stateRelay`, which starts as `Loading` and is bound to `viewState.render`.
 * `UpdateEstateHolder` updates arriving after subscription either show a blocking dialog or
 * trigger a fresh count load. Because the relay is a `BehaviorRelay`, the view always receives the
 * latest state, whether it binds before or after a load finishes.
 */
package com.mirarel.features.estate.estateedit

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.businessspace.estate.UpdateEstateState
import com.mirarel.navigation.Screens
import io.reactivex.rxkotlin.Singles

class EstateEditingPresenter(
  private val dialogRouter: DialogRouter,
  private val updateEstateHolder: UpdateEstateHolder,
  private val fragmentRouter: FragmentRouter,
  private val estatePhotosInteractor: EstatePhotosInteractor,
  private val estateLayoutsInteractor: EstateLayoutsInteractor,
  private val estateVideosInteractor: EstateVideosInteractor,
  private val stubFacade: StubFacade,
  override val schedulers: SchedulersProvider,
  @EstateObjectId objectId: PrimitiveWrapper<Long>,
  @EstateTicketId ticketId: PrimitiveWrapper<Long>
) : RxMvpPresenter<EstateEditingView>(), PlaceholderView.Listener {

  /**
   * `id` is passed only to the characteristics screen. `ticketId` keys the count queries and every
   * screen, and it shadows the constructor parameter of the same name.
   */
  private val id = objectId.value
  private val ticketId = ticketId.value

  private val stateRelay: BehaviorRelay<EstateEditingState> =
    BehaviorRelay.createDefault(EstateEditingState.Loading)

  init {
    observeHolder()
    bindSubscriptionAsync(stateRelay, viewState::render)
    loadCounts()
  }

  private fun loadCounts() {
    val photosCount = estatePhotosInteractor.getCount(ticketId)
    val layoutsCount = estateLayoutsInteractor.getCount(ticketId)
    val videosCount = estateVideosInteractor.getCount(ticketId)

    // `zip` emits only once all three Singles succeed, so photos 3, layouts 1, videos 0 becomes
    // `Content(3, 1, 0)`. If any one Single fails, nothing is emitted and the error path runs
    // instead.
    val countSingle = Singles.zip(photosCount, layoutsCount, videosCount) { photos, layouts, videos ->
      EstateEditingState.Content(photos, layouts, videos)
    }
    // No `Loading` is pushed here, so a reload triggered by the holder keeps the previous
    // `Content` on screen until the new counts or an `Error` replace it.
    bindSubscriptionAsync(countSingle, stateRelay::accept, onError = { stateRelay.accept(EstateEditingState.Error(it)) })
  }

  /**
   * Tapping the error placeholder's action retries; other placeholder actions are delegated to
   * `stubFacade`.
   */
  override fun onStubErrorActionClick() = retry()

  override fun onStubActionClick() = stubFacade.onActionClick()

  fun onBackClick() = fragmentRouter.exit()

  fun onCharacteristicsClick() {
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECT_EDIT_PARAMS)
    dialogRouter.forward(Screens.EstateCharacteristicsScreen(id, ticketId))
  }

  fun onPhotosClick() {
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECT_EDIT_PHOTOS)
    fragmentRouter.forward(Screens.EstateEditPhotosScreen(id, ticketId))
  }

  fun onLayoutsClick() {
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECT_EDIT_PLANS)
    fragmentRouter.forward(Screens.EstateEditLayoutsScreen(id, ticketId))
  }

  fun onVideosClick() {
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECT_EDIT_VIDEO)
    fragmentRouter.forward(Screens.EditVideosScreen(ticketId))
  }

  // The holder's current value is skipped; only later updates reload the counts.
  private fun observeHolder() = bindSubscriptionAsync(updateEstateHolder.observe().skip(1)) { state ->
    when (state) {
      is UpdateEstateState.ChangeStatusByPrepared -> {
        // Counts are not reloaded for this state. The reason string becomes the dialog message,
        // and `isCancelable = false` keeps the dialog up until its button is pressed.
        showChangingStatusByPreparedDialog(state.reason)
      }
      else -> loadCounts()
    }
  }

  private fun showChangingStatusByPreparedDialog(reason: String) = dialogRouter.showDialog(
    DialogFragment.Arguments(
      titleRes = R.string.shows_double_found,
      messageResOrString = reason,
      positiveButtonRes = R.string.shared_understandably,
      isCancelable = false
    )
  )

  /**
   * Pushing `Loading` first replaces the `Error` state in the view while the new request runs.
   */
  private fun retry() {
    stateRelay.accept(EstateEditingState.Loading)
    loadCounts()
  }
}
