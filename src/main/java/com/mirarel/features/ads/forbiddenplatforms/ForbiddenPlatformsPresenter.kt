/*
 * Drives a dialog where the user ticks the platforms to forbid for an ad object and unticks the
 * ones to allow. The platform list is loaded by ticket id and turned into check cells. It is kept
 * in a BehaviorRelay that each user action replaces with a new list. One subscription on that
 * relay redraws the cells, the select-all control and the save button. Saving splits the current
 * list into checked and unchecked ids and sends them for the object id, then closes the dialog and
 * flags the ads for refresh.
 */
package com.mirarel.features.ads.forbiddenplatforms

import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.ObjectId
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder
import io.reactivex.Completable

class ForbiddenPlatformsPresenter(
        @TicketId ticketId: PrimitiveWrapper<Long>,
        @ObjectId objectId: PrimitiveWrapper<Long>,
        override val schedulers: SchedulersProvider,
        private val adsInteractor: AdsInteractor,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val adsHolder: AdsHolder,
        private val dialogRouter: DialogRouter,
        private val stubFacade: StubFacade
) : RxMvpPresenter<ForbiddenPlatformsView>(), PlaceholderView.Listener, CheckCellDelegate.Listener {

    private val ticketId = ticketId.value
    private val objectId = objectId.value
    /**
     * Holds the current cell list. It has no value until a non-empty load succeeds, so the
     * handlers that read value!! require loading to have finished.
     */
    private val platformsRelay = BehaviorRelay.create<List<CheckCellElement>>()
    /**
     * Holds the list as loaded, and is compared with each emitted list to decide whether saving is
     * enabled.
     */
    private var initialPlatformsState: List<CheckCellElement> = listOf()

    init {
        loadFeeds()
        bindSubscriptionAsync(platformsRelay.hide(), { platforms ->
            viewState.changeSelectAllPlatformsState(when {
                platforms.all(CheckCellElement::isChecked) -> ControlState.CHECKED
                platforms.any(CheckCellElement::isChecked) -> ControlState.PARTIALLY_CHECKED
                else -> ControlState.UNCHECKED
            })
            viewState.showData(platforms)
            // List equality compares elements in order, so ticking a cell and unticking it again
            // disables the button again.
            viewState.changeButtonEnabled(initialPlatformsState != platforms)
        })
    }

    private fun loadFeeds() {
        val dataObserver = adsInteractor.getAllPlatforms(ticketId).map {
            it.map { platform ->
                // A checked cell marks a platform that is not available, i.e. forbidden
                CheckCellElement(id = platform.id, firstText = platform.name, isChecked = !platform.isAvailable)
            }
        }
        // An empty result shows the empty view and leaves the relay and the initial state
        // untouched. Errors go to the view's showError, and the last lambda shows the loader.
        bindSubscriptionAsync(dataObserver, { platforms: List<CheckCellElement> ->
            if (platforms.isNotEmpty()) {
                // The initial state is assigned before the relay emits, so the subscriber's
                // comparison starts with equal lists and a disabled button.
                initialPlatformsState = platforms
                platformsRelay.accept(platforms)
            } else {
                viewState.showEmptyView()
            }
        }, viewState::showError, { viewState.showLoader() })
    }

    /**
     * Copies the list and changes only the cell with a matching id. An unknown id still re-emits
     * an unchanged list.
     */
    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        platformsRelay.value!!.map { if (it.id == id) it.copy(isChecked = isChecked) else it }
                .let(platformsRelay::accept)
    }

    override fun onStubErrorActionClick() {
        // A successful retry replaces both the relay list and initialPlatformsState.
        loadFeeds()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onSelectAll(isChecked: Boolean) {
        // Gives every cell the same state, so the select-all control then resolves to CHECKED or
        // UNCHECKED.
        platformsRelay.value!!.map { it.copy(isChecked = isChecked) }
                .let(platformsRelay::accept)
    }

    fun onForbidClick() {
        // groupBy leaves out a key that has no members, hence the empty-list fallbacks. For
        // example, cell 1 checked with cells 2 and 3 unchecked gives forbidden [1] and allowed [2,
        // 3], which takes the allowAndForbid branch.
        val platforms = platformsRelay.value!!.groupBy(CheckCellElement::isChecked)
        val forbiddenSourceIds = platforms[true]?.map(CheckCellElement::id) ?: listOf()
        val allowedSourceIds = platforms[false]?.map(CheckCellElement::id) ?: listOf()
        // When every cell shares one state, only one request is sent.
        bindSubscriptionAsync(when {
            allowedSourceIds.isEmpty() -> forbidAll(forbiddenSourceIds)
            forbiddenSourceIds.isEmpty() -> allowAll(allowedSourceIds)
            else -> allowAndForbid(allowedSourceIds, forbiddenSourceIds)
        },
                {
                    loaderOverlayInteractor.finishLoading()
                    dialogRouter.exit()
                    // Flags the ads as needing a refresh after a successful save.
                    adsHolder.setNeedRefresh(true)
                },
                {
                    loaderOverlayInteractor.finishLoading()
                    // The retry re-runs onForbidClick, which re-reads the relay, so it sends
                    // whatever selection is current when the alert action is pressed.
                    showError(it, this::onForbidClick)
                },
                { loaderOverlayInteractor.startLoading() })
    }

    private fun forbidAll(sourceIds: List<Long>): Completable =
            adsInteractor.forbidPlatforms(objectId, sourceIds)

    private fun allowAll(sourceIds: List<Long>): Completable =
            adsInteractor.allowPlatforms(objectId, sourceIds)

    /**
     * andThen starts the forbid request only after the allow request completes. If allowing fails,
     * forbidding is never sent.
     */
    private fun allowAndForbid(allowedSourceIds: List<Long>, forbiddenSourceIds: List<Long>): Completable =
            allowAll(allowedSourceIds)
                    .andThen(forbidAll(forbiddenSourceIds))

    private fun showError(throwable: Throwable, repeatAction: () -> Unit) {
        // Network errors are checked first, then server errors. In every case the alert's second
        // callback clears it by filling AlertUi.Empty.
        val alertUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(repeatAction, { viewState.fillAlert(AlertUi.Empty) })
            throwable.isServerError() -> AlertUi.ServiceError(repeatAction, { viewState.fillAlert(AlertUi.Empty) })
            else -> AlertUi.SimpleError(repeatAction, { viewState.fillAlert(AlertUi.Empty) })
        }
        viewState.fillAlert(alertUi)
    }
}
