/*
 * Loads the stored selected districts as soon as the presenter is built and turns them into a
 * screen list: a header row with two column titles, a spacing row, then one non-clickable cell per
 * district showing its name and sticker count. The district count is pushed to the view
 * separately, before the cells are built. A loader shows while the load runs. A failure replaces
 * it with a placeholder whose retry action reruns the same load, and back closes the screen
 * through the dialog router.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts

import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.SelectedDistrictsHolder
import com.fenritro.R
import network.HttpError

class SelectedDistrictsPresenter(
    private val selectedDistrictsHolder: SelectedDistrictsHolder,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
) : RxMvpPresenter<SelectedDistrictsView>(), PlaceholderView.Listener {

    /**
     * Starting the load in init means it runs once per presenter instance, before any view
     * attaches, so results can only reach the view later through the view state queue.
     */
    init {
        loadDistricts()
    }

    private fun loadDistricts() {
        // The size is sent on the main scheduler as soon as the list arrives, then mapping moves
        // to io; for three districts the count shows 3 and the final list holds five elements:
        // header, spacing and three cells.
        val districts = selectedDistrictsHolder.get()
            .observeOn(schedulers.main())
            .doOnSuccess { viewState.showDistrictsCount(it.size) }
            .observeOn(schedulers.io())
            .map { list ->
                list.map {
                    CellElement.Subhead(
                        firstText = TextValue.Text(it.name),
                        rightFirstItem = ItemType.Counter(
                            it.stickerCount.toInt(),
                            CounterStyle.Normal24NoBg
                        ),
                        isClickable = false
                    )
                }
            }
            .map(::addHeaderToDistricts)

        // onSubscribe shows the loader before the request runs, so each retry from the error
        // placeholder also puts the screen back into its loading state.
        bindSubscriptionAsync(
            single = districts,
            onSuccess = viewState::showDistricts,
            onError = ::showErrorStub,
            onSubscribe = { viewState.showLoader() },
        )
    }

    override fun onStubErrorActionClick() {
        loadDistricts()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    private fun addHeaderToDistricts(districts: List<ScreenElement>): List<ScreenElement> {
        val title = resourceManager.getString(com.fenritro.R.string.shared_district)
        val cost = resourceManager.getString(com.fenritro.R.string.shared_quantity)

        return buildList {
            add(
                TableTextItemElement(
                    firstText = title,
                    secondText = cost,
                    firstTextStyleRes = R.style.Headline,
                    secondTextStyleRes = R.style.Headline,
                    secondTextGravity = 5
                )
            )
            add(SpacingElement(dimenRes = R.dimen.spacing_l, backgroundColorRes = ColorDesc.bgContainer))
            addAll(districts)
        }
    }

    private fun showErrorStub(error: Throwable) {
        val uiData = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            // Order matters: network errors are checked first, and an HttpError that is not a
            // server error falls through to the simple error placeholder.
            error is HttpError && error.isServerError() -> PlaceholderUiData.ServiceError(this)
            else -> PlaceholderUiData.SimpleError(this)
        }
        viewState.fillPlaceholder(uiData)
    }

}
