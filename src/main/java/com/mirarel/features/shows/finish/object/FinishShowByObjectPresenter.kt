/*
 * Drives a screen that closes a show as cancelled or finished: it keeps one immutable state,
 * renders it as list items, and sends the chosen outcome through ShowsInteractor. Construction
 * picks cancel or positive-finish mode from the injected criteria id, then loadState fetches
 * reasons and hands them to accept. Every UI callback copies finishShowState and passes the copy
 * to accept, which rebuilds the items with the matching factory and works out whether the finish
 * button is enabled. onFinishClick routes to cancelShow, completeQuickShows or finishShow. Each
 * request drives the loader overlay and shows an alert with retry on failure. The date and time
 * pickers report back through result listeners keyed 1138 and 1116, which are removed once a value
 * arrives and again in onDestroy.
 */
package com.mirarel.features.shows.finish.`object`

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.ObjectType
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.string.nullIfEmpty
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.mnemonic.shows.ShowType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.IsSingleEstate
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.IsFromList
import com.mirarel.di.IsQuickFinish
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import com.mirarel.di.SpecialistId
import com.mirarel.di.TicketId
import com.mirarel.features.shows.finish.`object`.adapter.FinishShowByObjectKeys
import com.mirarel.features.shows.finish.`object`.factory.CancelShowByObjectFactory
import com.mirarel.features.shows.finish.`object`.factory.FinishShowByObjectFactory
import io.reactivex.rxkotlin.Singles
import java.util.Date

/**
 * The injected PrimitiveWrapper parameters are unwrapped into private fields below, while the
 * Listener interfaces let the list delegates report user input straight to this presenter.
 */
class FinishShowByObjectPresenter(
    override val schedulers: SchedulersProvider,
    @param:SpecialistId
    realtorId: PrimitiveWrapper<Long>,
    @param:TicketId
    ticketId: PrimitiveWrapper<Long>,
    @param:ShowId
    showId: PrimitiveWrapper<Long>,
    @param:ShowFromBuyer
    isShowFromBuyer: PrimitiveWrapper<Boolean>,
    @param:ShowDefaultCriteriaType
    criteriaTypeId: PrimitiveWrapper<Int>,
    @param:IsQuickFinish
    isQuickFinish: PrimitiveWrapper<Boolean>,
    @param:IsSingleEstate
    isSingle: PrimitiveWrapper<Boolean>,
    @param:IsFromList
    isFromList: PrimitiveWrapper<Boolean>,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val dialogRouter: DialogRouter,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val showsInteractor: ShowsInteractor,
    private val resourceManager: ResourceManager
) : RxMvpPresenter<FinishShowByObjectView>(), SwitcherCellDelegate.Listener, TextFieldDelegate.Listener,
    PairTextFieldsDelegate.Listener, PlaceholderView.Listener, CheckCellDelegate.Listener,
    RadioCellDelegate.Listener {

    /**
     * These fields share names with constructor parameters, so inside the init block the bare
     * names still refer to the wrappers, which is why that block calls .value itself.
     */
    private val isShowFromBuyer = isShowFromBuyer.value
    private val showId = showId.value
    private val ticketId = ticketId.value
    private val isQuickFinish = isQuickFinish.value
    private val isSingle = isSingle.value
    private val isFromList = isFromList.value
    private val realtorId = realtorId.value

    /**
     * Assigned only in init and in accept, so accept is the single path by which a new state
     * reaches the screen.
     */
    private var finishShowState: FinishShowByObjectState
    /**
     * Keys the finish factory should mark as invalid; validateDate adds DateTime and picking a new
     * date or time removes it, while the cancel factory never receives this list.
     */
    private val fieldsWithErrors = mutableListOf<ScreenElementKey>()

    init {
        // Only DONE maps to DONE_POSITIVE and every other id becomes CANCEL, so the state never
        // starts in plain DONE.
        val criteria = when(CriteriaType.findById(criteriaTypeId.value)) {
            CriteriaType.DONE -> CriteriaType.DONE_POSITIVE
            else -> CriteriaType.CANCEL
        }
        // The state must exist before loadState, because loadState branches on its criteriaType.
        finishShowState = FinishShowByObjectState(criteria, isShowFromBuyer.value, getUser().isFromRentalDepartment)
        loadState()

        // distinctUntilChanged passes only real open/close transitions on to the view, not
        // repeated equal keyboard events.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription({
                viewState.changeButtonVisibility(it.isOpen)
            })
    }

    private fun loadFinishCriteriaByShow() {
        // zip emits only when both the cached show and the reasons succeed, and an error from
        // either goes to showError; archived reasons are dropped before they reach the state.
        Singles.zip(
            showsInteractor.getShowByIdFromCache(showId),
            showsInteractor.getFinishReasons(showId, if (isShowFromBuyer) ShowType.BUY else ShowType.SELL)
                .map { closeReason -> closeReason.filter { !it.inArchive } }
        )
            .bindSubscriptionAsync({ (show, reasons) ->
                // the show date is used unless it lies in the future
                val date = show.showDate?.coerceAtMost(getCurrentDate()) ?: getCurrentDate()
                // Time takes the hour and minute of the chosen date, so the date and time fields
                // start out consistent with each other.
                val time = Time(date.hours, date.minutes)
                with(viewState) {
                    changeButtonVisibility(false)
                }
                accept(finishShowState.copy(reasons = reasons, selectedDate = date, selectedTime = time))
            }, viewState::showError)
    }

    private fun loadQuickFinishCriteria() {
        // The quick flow has no single show, so reasons come from the no-argument call and the
        // date and time start at the current moment.
        showsInteractor.getFinishReasons()
            .map { closeReason -> closeReason.filter { !it.inArchive } }
            .bindSubscriptionAsync({
                val date = getCurrentDate()
                val time = Time(date.hours, date.minutes)
                with(viewState) {
                    changeButtonVisibility(false)
                }
                accept(finishShowState.copy(reasons = it, selectedDate = date, selectedTime = time))
            }, viewState::showError)
    }


    private fun getUser() = profileInteractor.getFromCache()

    private fun getCurrentDate() = Date().getAbsoluteDate()

    /**
     * The picker listeners are removed here as well, because a picker opened without returning a
     * value would otherwise leave its listener registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 1116 - time picker result, 1138 - date picker result
        ResultBroadcasters.removeResultListener(1116)
        ResultBroadcasters.removeResultListener(1138)
    }

    /**
     * Only StringScreenElementKey keys change the result; their value is mapped through
     * ResultShows.get, and isChecked is not used.
     */
    override fun onRadioClickByKeyListener(key: ScreenElementKey, isChecked: Boolean) {
        when (key) {
            is StringScreenElementKey -> {
                accept(finishShowState.copy(resultShows = ResultShows.get(key.value)))
            }
        }
    }

    /**
     * Analytics fires only when the switch turns on, but the new value is stored in both
     * directions.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        if (state) {
            sendToAnalytic(ShowAnalyticsEvent.SHOWS_CLOSE_READY_ON)
        }

        accept(finishShowState.copy(isReady = state))
    }

    /**
     * Text is stored through nullIfEmpty, so a cleared field counts as missing in the button rule;
     * any other key re-renders the state unchanged.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        accept(
            when (key) {
                is FinishShowByObjectKeys.Comment -> finishShowState.copy(comment = text.nullIfEmpty())
                is FinishShowByObjectKeys.AnotherReason -> finishShowState.copy(anotherReason = text.nullIfEmpty())
                else -> finishShowState
            }
        )
    }

    override fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>) {

    }

    /**
     * Checking adds the id to selectedReasons and unchecking removes it; withBind is true only
     * when id 7 toggles, so only that change goes through showDataWithBind.
     */
    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        viewState.clearFocus()
        accept(finishShowState.copy(
            selectedReasons = if (isChecked) finishShowState.selectedReasons + id else finishShowState.selectedReasons - id),
            withBind = id == 7L
        )
    }

    override fun onRadioClickListener(item: RadioCellElement) {

    }

    /**
     * The start field of the DateTime pair opens the date picker and the end field opens the time
     * picker.
     */
    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            is FinishShowByObjectKeys.DateTime -> {
                if (isStartField) {
                    onDateClick()
                } else {
                    onTimeClick()
                }
            }
        }
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retry reruns loadState, which again branches on the current criteriaType.
     */
    override fun onStubErrorActionClick() {
        loadState()
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * For example, CANCEL always cancels, while DONE_POSITIVE with isQuickFinish true completes
     * the quick shows and otherwise finishes this one show.
     */
    fun onFinishClick() {
        when (finishShowState.criteriaType) {
            CriteriaType.CANCEL -> cancelShow()
            else -> if (isQuickFinish) {
                completeQuickShows()
            } else {
                finishShow()
            }
        }
    }

    private fun loadState() {
        viewState.showLoader()

        when (finishShowState.criteriaType) {
            CriteriaType.CANCEL -> loadCancelCriteria()
            else -> loadFinishCriteria()
        }
    }

    /**
     * Cancel reasons are shown as returned, with no archive filter, unlike both finish flows.
     */
    private fun loadCancelCriteria() {
        showsInteractor.getCancelReasons()
            .bindSubscriptionAsync({
                with(viewState) {
                    changeButtonVisibility(false)
                }
                accept(finishShowState.copy(reasons = it))
            }, viewState::showError)
    }

    private fun loadFinishCriteria() {
        if (isQuickFinish) {
            loadQuickFinishCriteria()
        } else {
            loadFinishCriteriaByShow()
        }
    }

    /**
     * The state is stored before the items are built, so the factories and all later handlers read
     * this same value.
     */
    private fun accept(state: FinishShowByObjectState, withBind: Boolean = false) {
        finishShowState = state
        with(viewState) {
            val items = when (finishShowState.criteriaType) {
                CriteriaType.CANCEL -> CancelShowByObjectFactory(resourceManager, finishShowState).create()
                else -> FinishShowByObjectFactory(resourceManager, finishShowState, fieldsWithErrors).create()
            }

            if (withBind) {
                showDataWithBind(items)
            } else {
                showDataWithoutBind(items)
            }

            // reason 7 is the free-text option, it needs the another reason text to be filled
            changeButtonEnabled(
                with(finishShowState) {
                    // Example: DISLIKED with no reasons is disabled, and so is CANCEL with no
                    // reasons. CANCEL with reasons {3} is enabled; with {3, 7} it is enabled only
                    // once anotherReason is non-empty. Any other finish state is enabled unless
                    // the result is DISLIKED and reason 7 is checked with empty text.
                    return@with if ((resultShows == ResultShows.DISLIKED && selectedReasons.isEmpty()).not()) {
                        (criteriaType == CriteriaType.CANCEL && selectedReasons.isNotEmpty()
                                && if (selectedReasons.contains(7L)) !anotherReason.isNullOrEmpty() else true) ||
                                (criteriaType != CriteriaType.CANCEL && (resultShows != ResultShows.DISLIKED ||
                                !selectedReasons.contains(7L) || !anotherReason.isNullOrEmpty()))}
                    else {
                        false
                    }
                }
            )
        }
    }

    /**
     * Titles of the checked reasons other than 7 are joined with ", ", and then anotherReason is
     * appended. For example, checked {3, 7}, where 3 is titled "Late" and anotherReason is "rain",
     * gives "Late, rain", while {7} alone gives "rain".
     */
    private fun cancelShow() = with(finishShowState) {
        var reason = reasons
            .filter { selectedReasons.contains(it.id) && it.id != 7L }
            .joinToString(", ") { it.title }.let {
                if (selectedReasons.contains(7L)) {
                    it + "${if (selectedReasons.size > 1) ", " else String.empty()}$anotherReason"
                } else {
                    it
                }
            }
        // The third lambda starts the loader when the request begins, and both the success and the
        // error branch stop it.
        showsInteractor.cancelShow(showId, if (isShowFromBuyer) ShowType.BUY else ShowType.SELL,
            reason, comment)
            .bindSubscriptionAsync({
                loaderOverlayInteractor.finishLoading()

                // The broadcast carries CANCEL.id under key 2499, together with true under key
                // 12202023, before the dialog exits.
                ResultBroadcasters.sendResult(2499, CriteriaType.CANCEL.id)
                ResultBroadcasters.sendResult(12202023, true)
                sendToAnalytic(ShowAnalyticsEvent.SHOWS_CLOSE_CANCEL)
                if (isFromList) {
                    sendToAnalytic(ShowAnalyticsEvent.SHOWS_CANCEL_SUCCESS)
                }

                dialogRouter.exit()
            }, {
                loaderOverlayInteractor.finishLoading()
                if (isFromList) {
                    AnalyticsInteractor.reportError(ShowAnalyticsEvent.SHOWS_CANCEL_ERROR, it)
                }
                // The alert's retry runs onFinishClick again, which repeats this cancel because
                // criteriaType is unchanged.
                showAlert(it)
            }, {
                loaderOverlayInteractor.startLoading()
            })
    }

    private fun completeQuickShows() = with(finishShowState) {
        // The positive flag and the reason exclude each other. DONE_POSITIVE without a disliked
        // result sends true and no reason; otherwise false is sent with the reason text built as
        // in cancelShow.
        showsInteractor.completeQuickShows(realtorId, selectObjectsInteractor.get(getObjectType()), ticketId,
            criteriaType == CriteriaType.DONE_POSITIVE && resultShows != ResultShows.DISLIKED,
            if (criteriaType != CriteriaType.DONE_POSITIVE || resultShows == ResultShows.DISLIKED) {
                // The reason text is built the same way as in cancelShow.
                var reason = reasons
                    .filter { selectedReasons.contains(it.id) && it.id != 7L }
                    .joinToString(", ") { it.title }.let {
                        if (selectedReasons.contains(7L)) {
                            it + "${if (selectedReasons.size > 1) ", " else String.empty()}$anotherReason"
                        } else {
                            it
                        }
                    }
                reason
            } else {
                null
            },
            isReady, date, comment
        )
            .bindSubscriptionAsync({
                // A quick finish closes every dialog with closeAll instead of exiting one, and
                // does not broadcast under key 2499.
                loaderOverlayInteractor.finishLoading()

                ResultBroadcasters.sendResult(12202023, true)
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shows_finish_success))
                dialogRouter.closeAll()
            }, {
                loaderOverlayInteractor.finishLoading()
                showAlert(it)
            }, {
                loaderOverlayInteractor.startLoading()
            })
    }

    private fun finishShow() {
        with(finishShowState) {
            // When the date is in the future nothing is sent; validateDate has already flagged the
            // field and warned the user.
            if (validateDate(this)) {
                // LIKED sends true, DISLIKED sends false, and any other result sends null.
                showsInteractor.finishShow(showId, if (isShowFromBuyer) ShowType.BUY else ShowType.SELL, when (resultShows) {
                    ResultShows.LIKED -> true
                    ResultShows.DISLIKED -> false
                    else -> null
                }, if (resultShows != ResultShows.NOT_PRESENT) {
                    var reason = reasons
                        .filter { selectedReasons.contains(it.id) && it.id != 7L }
                        .joinToString(", ") { it.title }.let {
                            if (selectedReasons.contains(7L)) {
                                it + "${if (selectedReasons.size > 1) ", " else String.empty()}$anotherReason"
                            } else {
                                it
                            }
                        }
                    reason
                } else {
                    null
                },
                    isReady, date, comment
                )
                    .bindSubscriptionAsync({
                        loaderOverlayInteractor.finishLoading()

                        // The broadcast reports DONE.id, not DONE_POSITIVE, even though the state
                        // was in DONE_POSITIVE.
                        ResultBroadcasters.sendResult(2499, CriteriaType.DONE.id)
                        ResultBroadcasters.sendResult(12202023, true)
                        sendToAnalytic(ShowAnalyticsEvent.SHOWS_CLOSE_DONE)
                        if (isFromList) {
                            sendToAnalytic(ShowAnalyticsEvent.SHOWS_PASS_SUCCESS)
                        }

                        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shows_finish_success))
                        dialogRouter.exit()
                    }, {
                        loaderOverlayInteractor.finishLoading()
                        if (isFromList) {
                            AnalyticsInteractor.reportError(ShowAnalyticsEvent.SHOWS_PASS_ERROR, it)
                        }
                        showAlert(it)
                    }, {
                        loaderOverlayInteractor.startLoading()
                    })
            }
        }
    }

    /**
     * Every kind of alert retries through onFinishClick, and closing it sets AlertUi.Empty so the
     * alert disappears.
     */
    private fun showAlert(error: Throwable) {
        with(viewState) {
            val onCloseAlertClick = { fillAlert(AlertUi.Empty) }

            fillAlert(
                when {
                    error.isNetworkError() -> AlertUi.NetworkError(::onFinishClick, onCloseAlertClick)
                    error.isServerError() -> AlertUi.ServiceError(::onFinishClick, onCloseAlertClick)
                    else -> AlertUi.SimpleError(::onFinishClick, onCloseAlertClick)
                })
        }
    }

    /**
     * The estate class comes from the search filter's class_2; a cottage village maps to
     * CottageVillage, anything else maps to Estate, and both carry isSingle.
     */
    private fun getObjectType(): ObjectType {
        return when (searchFilterInteractor.get().class_2.toEstateClass()) {
            EstateClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage(isSingle)
            else -> ObjectType.Estate(isSingle)
        }
    }

    private fun onDateClick() {
        viewState.showDatePicker(finishShowState.selectedDate, getCurrentDate())
        // The listener removes itself after its first result, so each click registers a fresh one;
        // the result is cast to Date directly.
        ResultBroadcasters.setResultListener(1138) {
            fieldsWithErrors.remove(FinishShowByObjectKeys.DateTime)
            accept(finishShowState.copy(selectedDate = it as Date))
            ResultBroadcasters.removeResultListener(1138)
        }
    }

    private fun onTimeClick() {
        viewState.showTimePicker(finishShowState.selectedTime)
        // A result that is not a Time is ignored, but the listener is still removed, so the user
        // must open the picker again.
        ResultBroadcasters.setResultListener(1116) {
            (it as? Time)?.let {
                fieldsWithErrors.remove(FinishShowByObjectKeys.DateTime)
                accept(finishShowState.copy(selectedTime = it))
            }
            ResultBroadcasters.removeResultListener(1116)
        }
    }

    /**
     * Returns whether the state's date is no later than now; on failure it flags DateTime, shows a
     * warning dialog the user cannot cancel, and calls accept so the factory draws the field as
     * invalid.
     */
    private fun validateDate(state: FinishShowByObjectState): Boolean {
        return (state.date <= getCurrentDate())
            .also {
                if (!it) {
                    fieldsWithErrors.add(FinishShowByObjectKeys.DateTime)
                    dialogRouter.showDialog(
                        DialogFragment.Arguments(
                            messageRes = R.string.shows_warning_about_end_date,
                            positiveButtonTextRes = R.string.shared_understandably,
                            isCancelable = false
                        )
                    )
                    accept(state)
                }
            }
    }

}
