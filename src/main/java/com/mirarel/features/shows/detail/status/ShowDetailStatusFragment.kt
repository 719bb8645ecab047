/*
 * Renders the status screen of one show: its note, date field, other-agency info, both sides'
 * marks and an object preview card, with a Moxy presenter taking every user action. The show id
 * and the customer flag come from the bundle written by newInstance. They are read lazily and
 * bound into the DI scope under the ShowId and ShowFromBuyer names, where the presenter is
 * resolved. Overrides of ShowDetailStatusView render state, and two ViewSwitchers pick the visible
 * screen part and card part. The finish buttons, mark cells and object link ignore repeat taps
 * within two seconds.
 */
package com.mirarel.features.shows.detail.status

import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.android.fragment.tryToOpenUrl
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.shows.list.ShowUi
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.data.shows.valuation.emptyShowValuation
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toHeadline
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.shows.business.CriteriaType
import com.mirarel.R
import com.mirarel.databinding.FragmentShowDetailStatusBinding
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import java.util.Date
import toothpick.config.Module as ToothpickModule

class ShowDetailStatusFragment : BaseMvpFragment(R.layout.fragment_show_detail_status),
    ShowDetailStatusView {

    /**
     * Assigned through the binder's bind with the instance built by providePresenter, so it is
     * only set once Moxy has attached the presenter.
     */
    @InjectPresenter
    lateinit var presenter: ShowDetailStatusPresenter

    @ProvidePresenter
    fun providePresenter(): ShowDetailStatusPresenter {
        // Resolved from the DI scope that holds the injector's bindings, so building the presenter
        // reads showId and isCustomerShows and needs the arguments bundle to be present.
        return scope.getInstance(ShowDetailStatusPresenter::class.java)
    }

    /**
     * Missing arguments or key throws NullPointerException naming the key; the value must have
     * been stored as a Long, as newInstance does with putLong, or the cast throws
     * ClassCastException.
     */
    private val showId: Long by lazy {
        (arguments?.get(KEY_SHOW_ID)
            ?: throw NullPointerException("No argument for key [$KEY_SHOW_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Same rules as showId, with the value stored as a Boolean by putBoolean.
     */
    private val isCustomerShows: Boolean by lazy {
        (arguments?.get(KEY_IS_CUSTOMER)
            ?: throw NullPointerException("No argument for key [$KEY_IS_CUSTOMER] in ${javaClass.simpleName}")) as Boolean
    }

    companion object {
        private const val KEY_SHOW_ID = "arg:show_id"
        private const val KEY_IS_CUSTOMER = "arg:is_customer"

        // Repeated clicks within this interval are ignored
        private const val MIN_CLICK_TIME_INTERVAL_MILLIS = 2000L

        /**
         * Writes both keys that the lazy properties read, so an instance made any other way fails
         * on first access to showId or isCustomerShows.
         */
        fun newInstance(id: Long, customerShow: Boolean) = ShowDetailStatusFragment().apply {
            arguments =  Bundle().apply {
                putLong(KEY_SHOW_ID, id)
                putBoolean(KEY_IS_CUSTOMER, customerShow)
            }
        }
    }

    /**
     * Binds against requireView(), which throws when no view exists, so the first access must
     * happen after the view is created.
     */
    private val showDetailStatus by bind.stuff {
        FragmentShowDetailStatusBinding.bind(
            requireView()
        )
    }

    /**
     * Switches among the whole content, the full-screen loader and the error placeholder;
     * display() is passed one of these three views.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                showDetailStatus.content,
                showDetailStatus.loader,
                showDetailStatus.placeholder
            )
        )
    }

    /**
     * Same switching for the object card area only, so a card failure leaves the rest of the
     * screen visible.
     */
    private val cardViewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                showDetailStatus.card,
                showDetailStatus.cardLoader,
                showDetailStatus.cardPlaceholder
            )
        )
    }

    /**
     * Wraps both lazily read arguments in PrimitiveWrapper, told apart only by the ShowId and
     * ShowFromBuyer names, so consumers must ask for the matching name.
     */
    override val injector = ToothpickInjector {
        installModules(ToothpickModule().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(ShowId::class.java)
                .toInstance(PrimitiveWrapper(showId))

            bind(PrimitiveWrapper::class.java)
                .withName(ShowFromBuyer::class.java)
                .toInstance(PrimitiveWrapper(isCustomerShows))
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(showDetailStatus) {
            // Unlike the two buttons below, the date field has no repeat-tap guard.
            dateAndTimeField.setOnClickListener { presenter.onChangeDateClick() }
            // The listener keeps its own last-click time. A tap at 10,000 ms elapsed followed by
            // one at 11,500 is dropped because 1,500 < 2,000. A tap at 12,100 passes and becomes
            // the new reference time.
            executedBtn.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_TIME_INTERVAL_MILLIS) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    presenter.onFinishShowClick(CriteriaType.DONE)
                }
            })
            // Has a separate timestamp from executedBtn, so tapping one button and then the other
            // inside two seconds sends both to the presenter.
            canceledBtn.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_TIME_INTERVAL_MILLIS) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    presenter.onFinishShowClick(CriteriaType.CANCEL)
                }
            })
        }
    }

    /**
     * A null helper means nothing is opened.
     */
    override fun openMap(mapHelper: OpenMapHelper?) {
        mapHelper?.openMap(requireContext())
    }

    /**
     * The info cell and date field are shown only for PLANNED and UNPLANNED and hidden for every
     * other status. The agency block is handled on its own, whatever the status.
     */
    private fun showInfo(
        note: String?,
        agency: String?,
        objectAddress: String?,
        objectUrl: String?,
        status: ShowsTabStatus
    ) = with(showDetailStatus) {
        when (status) {
            ShowsTabStatus.PLANNED, ShowsTabStatus.UNPLANNED -> {
                showInfo.setVisible()
                // With a null note the cell becomes visible but its text is not set by this call.
                note?.let {
                    showInfo.toHeadlineBody(
                        getString(R.string.shared_show_date),
                        getString(R.string.shows_comment, note)
                    )
                }

                dateAndTimeFieldContainer.setVisible()
            }
            else -> {
                showInfo.setGone()
                dateAndTimeFieldContainer.setGone()
            }
        }

        // A non-null agency shows the other-agency cell, using headline plus body when an address
        // exists and the headline alone otherwise. It also hides the object card container.
        agency?.let {
            otherAgencyInfo.setVisible()

            objectAddress?.let {
                otherAgencyInfo.toHeadlineBody(agency, objectAddress)
            } ?: run {
                otherAgencyInfo.toHeadline(agency)
            }

            // The link is made visible and clickable only when a URL is present.
            objectUrl?.let {
                objectLink.setVisible()
                objectLink.setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0
                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_TIME_INTERVAL_MILLIS) {
                            return
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()

                        // Here `it` is objectUrl from the enclosing let, because the click
                        // parameter is named v.
                        this@ShowDetailStatusFragment.tryToOpenUrl(it)
                    }
                })
            }

            cardContainer.setGone()
        }
    }

    private fun showMyMark(
        status: ShowsTabStatus,
        myValuation: ShowValuation,
        showDate: String?
    ): CellViewV2 {
        // Uses the same two-second guard as the buttons. An empty-comment valuation goes to
        // onEmptyMarkClick; otherwise the explanation is sent, falling back to cancelReason when
        // valuationExplain is null.
        val myMarkView = showDetailStatus.myMark.apply {
            setVisible()
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_TIME_INTERVAL_MILLIS) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    with(myValuation) {
                        if (isCommentsEmpty) {
                            presenter.onEmptyMarkClick()
                        } else {
                            presenter.onClientMarkClick(valuationExplain ?: cancelReason, comment)

                        }
                    }
                }
            })
        }
        myMarkView.decorateTextSecond {
            // CANCELED and ENDED show the status description plus ": date". A descriptionRes of -1
            // gives an empty prefix, so a date "d" shows ": d". A null date shows only the
            // description.
            when (status) {
                ShowsTabStatus.CANCELED, ShowsTabStatus.ENDED -> setText(
                    SpannableStringBuilder(
                        status.descriptionRes.takeIf { it != -1 }?.let { getString(it) }.orEmpty()
                    ).also { span ->
                        showDate?.let { span.append(": $it") }
                    }
                )
                else -> setText(R.string.shows_not_yet_closed)
            }
        }

        // A null valuation leaves the right icon as it was.
        when (myValuation.valuation) {
            true -> myMarkView.setLike()
            false -> myMarkView.setDislike()
            else -> {
            }
        }
        return myMarkView
    }

    private fun showOtherMark(
        status: ShowsTabStatus,
        oppositeSideValuation: ShowValuation,
        showDate: String?,
        isOppositeSideCompleted: Boolean?
    ): CellViewV2 {
        // Turns on the divider of the own-mark cell whenever the other side's mark is drawn.
        showDetailStatus.myMark.setDividerEnabled(true)
        val otherMarkView = showDetailStatus.otherMark.apply {
            setVisible()
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_TIME_INTERVAL_MILLIS) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    with(oppositeSideValuation) {
                        if (isCommentsEmpty) {
                            presenter.onEmptyMarkClick()
                        } else {
                            // The third argument is true only when the valuation equals
                            // emptyShowValuation.
                            presenter.onRealtorMarkClick(
                                valuationExplain ?: cancelReason,
                                oppositeSideValuation.comment,
                                oppositeSideValuation == emptyShowValuation
                            )
                        }
                    }
                }
            })
        }
        otherMarkView.decorateTextSecond {
            // A null completion flag always reads "not yet closed", whatever the status. True and
            // false both show the description and date, built the same way as the own mark.
            if (isOppositeSideCompleted == null) {
                setText(R.string.shows_not_yet_closed)
            } else {
                setText(
                    SpannableStringBuilder(
                        status.descriptionRes.takeIf { it != -1 }?.let { getString(it) }.orEmpty()
                    ).also { span ->
                        showDate?.let { span.append(": $it") }
                    }
                )
            }
        }
        when (oppositeSideValuation.valuation) {
            true -> otherMarkView.setLike()
            false -> otherMarkView.setDislike()
            else -> {
            }
        }

        return otherMarkView
    }

    private fun showMarks(
        status: ShowsTabStatus,
        myValuation: ShowValuation,
        oppositeSideValuation: ShowValuation,
        showDate: Date?,
        isOppositeSideCompleted: Boolean?
    ) {
        // Planned shows get the estimate buttons and no marks. Every other status hides the
        // buttons and fills both mark cells.
        when (status) {
            ShowsTabStatus.PLANNED, ShowsTabStatus.UNPLANNED -> {
                showDetailStatus.estimateButtonsContainer.setVisible()
            }
            else -> {
                showDetailStatus.estimateButtonsContainer.setGone()
                // The date is formatted once with DEFAULT and shared by both cells; a null date
                // gives no suffix.
                val showDateString = showDate?.let {
                    FastDateConverter(ResourceManager(requireContext()))
                        .convert(showDate, DateFormatVariables.DEFAULT)
                }
                showMyMark(status, myValuation, showDateString)
                showOtherMark(status, oppositeSideValuation, showDateString, isOppositeSideCompleted)
            }
        }
    }

    override fun showData(show: ShowUi?) {
        // A null show is ignored, so whatever view the switcher last displayed stays on screen.
        show ?: return
        viewSwitcher.display(showDetailStatus.content)

        // The button is hidden only when both conditions hold. For example, hideFinishShow true
        // with agency "X" keeps it visible.
        showDetailStatus.executedBtn.setGone(show.hideFinishShow && show.agency == null)

        showInfo(
            note = show.note,
            agency = show.agency,
            objectAddress = show.objectAddress,
            objectUrl = show.objectUrl,
            status = show.status
        )

        showMarks(
            status = show.status,
            myValuation = show.myValuation,
            oppositeSideValuation = show.oppositeSideValuation,
            showDate = show.showDate,
            isOppositeSideCompleted = show.isOppositeSideCompleted
        )
    }

    override fun showLoader() {
        viewSwitcher.display(showDetailStatus.loader)
    }

    /**
     * Any error that is not a network error, including a null one, shows ServiceError. The
     * presenter is handed to the placeholder data in both cases.
     */
    override fun showError(error: Throwable?) {
        viewSwitcher.display(showDetailStatus.placeholder)
        showDetailStatus.placeholder.fill(
            if (error?.isNetworkError() == true) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
        )
    }

    override fun showCard(objectPreview: EstateObjectPreviewRies?, isRosReestrLink: Boolean) {
        // A null preview leaves the card switcher unchanged, which may still be on the loader or
        // placeholder.
        objectPreview ?: return
        val card = showDetailStatus.card
        cardViewSwitcher.display(card)

        card.setData(objectPreview)

        card.decorateActionFirstButton {
            it.setVisible(false)
        }

        card.setOnBottomButtonClickListener {
            showMapsBottomSheet(isRosReestrLink)
        }

        // New-complex previews and other estate previews open through different presenter methods,
        // both keyed by the preview id.
        card.setOnCardClickListener {
            if (objectPreview is NewComplexPreviewUi) {
                presenter.onNewComplexClick(objectPreview.id)
            } else {
                presenter.onEstateClick(objectPreview.id)
            }
        }
    }

    /**
     * Starts from every MapType value and drops ROSREESTR unless the flag is set. The sheet items
     * are mapped from the same list, so a selected position indexes back into options directly.
     */
    fun showMapsBottomSheet(isRosReestrLink: Boolean) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.SHOW_STATUS_SHOW_MAPS)

        val options = MapType.values().toMutableList()
        if (!isRosReestrLink) {
            options.remove(MapType.ROSREESTR)
        }
        showSingleCellSelectSheet(
            title = R.string.shared_select_map,
            options = options.map { it.toBottomSheetCellItem() },
            onSuccess = { selectPosition: Int ->
                presenter.selectMapsClick(options[selectPosition])
            }
        )
    }

    override fun showCardError(listener: () -> Unit) {
        val cardPlaceholder = showDetailStatus.cardPlaceholder
        cardViewSwitcher.display(cardPlaceholder)

        // The presenter's retry callback is wired to the center button.
        cardPlaceholder.fill(
            PlaceholderUi(
                titleRes = R.string.show_card_error,
                centerButtonTextRes = R.string.shared_retry,
                onCenterButtonClick = listener
            )
        )
    }

    override fun showEmptyCard() {
        val cardPlaceholder = showDetailStatus.cardPlaceholder
        cardViewSwitcher.display(cardPlaceholder)

        cardPlaceholder.fill(
            PlaceholderUi(
                titleRes = R.string.shows_no_data_by_object
            )
        )
    }

    override fun showComment(text: CharSequence?) {
        // Shows the comment as a single-item sheet whose selection does nothing.
        showSingleCellSelectSheet(
            title = R.string.shows_comment_valuation,
            options = listOf(SheetSelectorParamsItem(text = text)),
            onSuccess = {}
        )
    }

    override fun showDate(date: String?) {
        // A null date leaves the field text unchanged.
        date?.let { showDetailStatus.dateAndTimeField.setText(date) }
    }

    override fun fillAlert(ui: AlertUi?) {
        // A null UI returns before fill is called.
        showDetailStatus.alert.fill(ui ?: return)
    }

    override fun showTimePicker(time: Time?) {
        // A null time returns early, so no picker opens; no result callback is passed here.
        showTimePickerDialog(
            time = time ?: return
        )
    }

    override fun showDatePicker(selectedDate: Date?, minDate: Date?) {
        // A null selectedDate returns early and no picker opens; minDate may be null.
        showDatePickerDialog(
            date = selectedDate ?: return,
            minDate = minDate
        )
    }

    private fun CellViewV2.setLike() {
        setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_thumb_up, ColorDesc.systemSuccess))
    }

    private fun CellViewV2.setDislike() {
        setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_thumb_down, ColorDesc.systemError))
    }
}
