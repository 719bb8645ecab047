/*
 * Renders the status screen of one show as an MVP view built on com.arellomobile.mvp. The fragment
 * takes the show id, the event id and the customer flag from its arguments and binds them into its
 * Toothpick scope, where ShowDetailStatusPresenter is created. The presenter then drives the
 * screen through the ShowDetailStatusView callbacks. Two ViewSwitcher instances work separately:
 * one switches the whole screen between content, loader and placeholder, and the other does the
 * same for the object card. showData passes each event to showInfo, showMatrixDealInfo and
 * showMarks, which use the status to decide what to show: PLANNED shows the date field and the
 * finish buttons, and any other status shows the mark cells.
 */
package com.mirarel.featuresold.shows.detail.status

import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.shows.ShowsStatus
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toHeadline
import com.veltario.uikit.cell.toHeadlineBody
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnSingleClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.shows.business.CriteriaType
import com.mirarel.R
import com.mirarel.data.shows.domain.Event
import com.mirarel.databinding.FragmentShowDetailStatusOldBinding
import com.mirarel.di.EventId
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import com.mirarel.features.shows.finish.`object`.ResultShows

import java.util.Date

import toothpick.config.Module

class ShowDetailStatusFragment : BaseMvpFragment(R.layout.fragment_show_detail_status_old), ShowDetailStatusView {

    companion object {
        /**
         * Writes the values under the same keys that the arg delegates on showId, eventId and
         * isCustomerShows read, so a key changed here must also change there.
         */
        fun newInstance(id: Long, eventId: Long, customerShow: Boolean): ShowDetailStatusFragment {
            return ShowDetailStatusFragment().apply {
                arguments = Bundle().apply {
                    putLong("arg:show_id", id)
                    putLong("arg:event_id", eventId)
                    putBoolean("arg:is_customer", customerShow)
                }
            }
        }
    }

    /**
     * Read from the arguments bundle that newInstance fills; the injector below reads all three
     * values when it builds its module.
     */
    private val showId: Long by arg("arg:show_id")
    private val eventId: Long by arg("arg:event_id")
    private val isCustomerShows: Boolean by arg("arg:is_customer")
    /**
     * Built from requireView(), so the view must already exist the first time this binding is
     * accessed.
     */
    private val showDetailStatus by bind.stuff { FragmentShowDetailStatusOldBinding.bind(requireView()) }

    @InjectPresenter
    lateinit var presenter: ShowDetailStatusPresenter

    /**
     * Whole-screen switcher: showData, showLoader and showError each pass one of the three views
     * to display().
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(showDetailStatus.content, showDetailStatus.loader, showDetailStatus.placeholder)
    }

    /**
     * Card-only switcher, driven by showCard, showCardLoader, showCardError and showEmptyCard
     * without affecting the screen switcher's state.
     */
    private val cardViewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(showDetailStatus.card, showDetailStatus.cardLoader, showDetailStatus.cardPlaceholder)
    }

    /**
     * The presenter binder calls this to create the presenter from this fragment's scope, so the
     * presenter can inject the ShowId, EventId and ShowFromBuyer values that the injector
     * installs.
     */
    @ProvidePresenter
    fun providePresenter(): ShowDetailStatusPresenter {
        return scope.getInstance(ShowDetailStatusPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These controls only notify the presenter; DONE or CANCEL tells it which way the show was
        // finished, and the buttons use the single-click listener while the date field uses a
        // plain one.
        with(showDetailStatus) {
            dateAndTimeField.setOnClickListener { presenter.onChangeDateClick() }
            executedBtn.setOnSingleClickListener {
                presenter.onFinishShowClick(CriteriaType.DONE)
            }
            canceledBtn.setOnSingleClickListener {
                presenter.onFinishShowClick(CriteriaType.CANCEL)
            }
        }
    }

    /**
     * The three values are all bound as PrimitiveWrapper and differ only by the ShowId, EventId
     * and ShowFromBuyer qualifier names, so a consumer must inject with the matching name to get
     * the right value.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(ShowId::class.java)
                    .toInstance(PrimitiveWrapper(showId))
                bind(PrimitiveWrapper::class.java).withName(EventId::class.java)
                    .toInstance(PrimitiveWrapper(eventId))
                bind(PrimitiveWrapper::class.java).withName(ShowFromBuyer::class.java)
                    .toInstance(PrimitiveWrapper(isCustomerShows))
            }
        )
    }

    /**
     * Chooses between two actions by ticketId: null or zero shows sendTicket and hides
     * goToMortgageTicket, and any other value does the reverse and enables the header divider. For
     * example, ticketId 0 leaves only sendTicket, while ticketId 42 shows goToMortgageTicket,
     * which passes 42 to the presenter.
     */
    override fun showMatrixDealInfo(showMatrixDeal: Boolean, ticketId: Long?) {
        showDetailStatus.matrixDealContainer.setGone(!showMatrixDeal)

        val isTicketId = ticketId.isNotNullOrZero()
        showDetailStatus.matrixDealHeader.setDividerEnabled(isTicketId)
        showDetailStatus.matrixDealHeader.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setMonkeyOnClickListener { presenter.showMatrixDealDescription() }
        }
        showDetailStatus.sendTicket.setGone(isTicketId)
        showDetailStatus.sendTicket.setOnSingleClickListener { presenter.submitTicketForMatrixDeal() }
        showDetailStatus.goToMortgageTicket.setGone(!isTicketId)

        showDetailStatus.goToMortgageTicket.setOnSingleClickListener {
            // ticketId is a captured parameter, so this check smart-casts it to non-null for the
            // call.
            if (ticketId != null) {
                presenter.goToMortgageTicket(ticketId)
            }
        }
    }

    override fun showData(
        status: ShowCurrentStatus,
        event: Event,
        showFromBuyer: Boolean,
        commentRating: DateCommentData
    ) {
        with(showDetailStatus) {
            // Switches to content first, then fills it; showInfo's early return for another
            // agency's event ends only showInfo, so the matrix deal block and the marks are still
            // filled.
            viewSwitcher.display(content)

            showInfo(event, commentRating, status)
            showMatrixDealInfo(event?.showMatrixDeal.orFalse(), event?.matrixDealTicketId)
            showMarks(status, event, showFromBuyer, commentRating)
        }
    }

    override fun showLoader() {
        viewSwitcher.display(showDetailStatus.loader)
    }

    override fun showError(error: Throwable) {
        with(showDetailStatus) {
            viewSwitcher.display(placeholder)
            // Network failures and all other failures get different placeholder data, and both are
            // given the presenter as their handler.
            placeholder.fill(
                if (error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceError(presenter)
                }
            )
        }
    }

    override fun changeCardVisibility(isVisible: Boolean) {
        // setGone takes the inverse, so true shows the card container.
        showDetailStatus.cardContainer.setGone(!isVisible)
    }

    override fun showCard(objectPreview: EstateObjectPreviewRies, isRosReestrLink: Boolean) {
        // The first action button is always hidden, the bottom button opens the map chooser, and a
        // card click goes to onNewComplexClick for NewComplexPreviewUi and to onEstateClick for
        // any other preview.
        showDetailStatus.card.apply {
            cardViewSwitcher.display(this)
            setData(objectPreview)
            // Recommendations are wired only for EstatePreviewUi, and a null ticketId is sent as
            // zero through orZero().
            if (objectPreview is EstatePreviewUi) {
                setOnRecommendationsCellClickListener {
                    presenter.onEstateRecommendationsClick(objectPreview.id, objectPreview.ticketId.orZero())
                }
            }
            decorateActionFirstButton {
                it.setVisible(false)
            }
            setOnBottomButtonClickListener {
                showMapsBottomSheet(isRosReestrLink)
            }
            setOnCardClickListener {
                if (objectPreview is NewComplexPreviewUi) {
                    presenter.onNewComplexClick(objectPreview.id)
                } else {
                    presenter.onEstateClick(objectPreview.id)
                }
            }
        }
    }

    override fun showCardLoader() {
        cardViewSwitcher.display(showDetailStatus.cardLoader)
    }

    override fun showCardError(listener: () -> Unit) {
        // The retry callback supplied by the presenter becomes the action of the center button.
        showDetailStatus.cardPlaceholder.let { placeholder ->
            cardViewSwitcher.display(placeholder)
            placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.show_card_error,
                    centerButtonTextRes = R.string.shared_retry,
                    onCenterButtonClick = listener
                )
            )
        }
    }

    override fun showEmptyCard() {
        // A title with no button, so the empty card gives the user no action.
        showDetailStatus.cardPlaceholder.let {
            cardViewSwitcher.display(it)
            it.fill(
                PlaceholderUi(
                    titleRes = R.string.shows_no_data_by_object
                )
            )
        }
    }

    override fun showComment(text: CharSequence) {
        // Shows the comment as a single read-only row; the selection callback is empty, so tapping
        // the row has no effect.
        showSingleCellSelectSheet(
            R.string.shows_comment_by,
            listOf(SheetSelectorParamsItem(text = text))
        ) {}
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    override fun showDate(date: String) {
        date?.run { showDetailStatus.dateAndTimeField.setText(date) }
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    override fun showDatePicker(selectedDate: Date?, minDate: Date) {
        // Falls back to the current moment when no date is selected yet; minDate is the earliest
        // date the picker allows.
        showDatePickerDialog(date = selectedDate ?: Date(), minDate = minDate)
    }

    override fun fillAlert(ui: AlertUi) {
        showDetailStatus.alert.fill(ui)
    }

    /**
     * Sends the analytics event, then offers every MapType, leaving out ROSREESTR unless
     * isRosReestrLink is true. The same maps list builds the rows and resolves the tapped
     * position, so the two stay aligned: with ROSREESTR removed, position 0 still maps to maps[0].
     */
    fun showMapsBottomSheet(isRosReestrLink: Boolean) {
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvent.SHOW_STATUS_SHOW_MAPS
        )

        // Copied into a mutable list so ROSREESTR can be removed before the rows are built.
        val maps = MapType.values().toMutableList()

        if (!isRosReestrLink) {
            maps.remove(MapType.ROSREESTR)
        }

        val mapItems = maps.map { it.toBottomSheetCellItem() }

        showSingleCellSelectSheet(R.string.shared_select_map, mapItems) { position ->
            presenter.selectMapsClick(maps[position])
        }
    }

    /**
     * Has two exclusive modes. If the event has an agencyName, only otherAgencyInfo is filled,
     * with the agency comment as a second line when one exists, and the method returns without
     * touching showInfo or the date field. Otherwise PLANNED shows the info cell and the date
     * field and prefers the own comment over the other agency's showing date, and any other status
     * hides both views.
     */
    private fun showInfo(
        event: Event?,
        commentRating: DateCommentData?,
        status: ShowCurrentStatus
    ) {
        event?.apply {
            agencyName?.let { agencyName ->
                showDetailStatus.otherAgencyInfo.apply {
                    setVisible()
                    agencyComment?.run {
                        toHeadlineBody(
                            textFirst = agencyName,
                            textSecond = getString(R.string.shows_comment, this)
                        )
                    }
                        ?: run {
                            toHeadline(textFirst = agencyName)
                        }
                }

                // Returns from showInfo only; the caller continues with the matrix deal and the
                // marks.
                return
            }
        }

        if (status == ShowCurrentStatus.PLANNED) {
            with(showDetailStatus) {
                showInfo.setVisible()
                dateAndTimeFieldContainer.setVisible()
                // There is no else branch, so when neither a comment nor a showingDate is set,
                // showInfo is made visible without new text.
                when {
                    commentRating?.comment != null -> {
                        showCommentAgency(
                            commentText = commentRating.comment
                        )
                    }
                    event?.anotherMark?.showingDate != null -> {
                        showCommentOtherAgency(
                            event = event,
                            date = event.anotherMark.showingDate
                        )
                    }
                }
            }
        } else {
            showDetailStatus.showInfo.setGone()
            showDetailStatus.dateAndTimeFieldContainer.setGone()
        }
    }

    private fun showCommentAgency(
        commentText: String
    ) {
        showDetailStatus.showInfo.toHeadlineBody(
            textFirst = getString(R.string.shared_show_date),
            textSecond = commentText
        )
    }

    private fun showCommentOtherAgency(
        event: Event?,
        date: String
    ) {
        // The raw date string goes through FastDateConverter into the shows_date template; a
        // showingDateNote adds a comment line below it, otherwise only the headline is set.
        val dateText = getString(R.string.shows_date, FastDateConverter(ResourceManager(requireContext())).convert(date))
        showDetailStatus.showInfo.run {
            event?.anotherMark?.showingDateNote
                ?.run {
                    toHeadlineBody(
                        textFirst = dateText,
                        textSecond = getString(R.string.shows_comment, this)
                    )
                }
                ?: run {
                    toHeadline(dateText)
                }
        }
    }

    private fun showMarks(
        status: ShowCurrentStatus,
        event: Event?,
        showFromBuyer: Boolean,
        commentRating: DateCommentData?
    ) {
        // PLANNED only reveals the estimate buttons; any other status hides them and, when an
        // event exists, fills my mark first and then the other mark.
        when (status) {
            ShowCurrentStatus.PLANNED -> {
                showDetailStatus.estimateButtonsContainer.setVisible()
            }
            else -> {
                with(showDetailStatus) {
                    estimateButtonsContainer.setGone()
                    event?.apply {
                        showMyMark(status, this, showFromBuyer, commentRating)
                        showOtherMark(this, showFromBuyer)
                    }
                }
            }
        }
    }

    /**
     * Fills myMark's second text with the status label, followed by ": " and the converted
     * creation date when event.created converts. The thumb icon comes from markReview when that is
     * non-null, and only otherwise from markStatus; for example, a null markReview with
     * SUCCESS_WITH_DISLIKE gives a thumb down.
     */
    private fun showMyMark(
        status: ShowCurrentStatus,
        event: Event,
        showFromBuyer: Boolean,
        commentRating: DateCommentData?
    ): CellViewV2 {
        return with(showDetailStatus) {
            myMark.apply {
                setVisible()
                // Inline throttle: a click within 2000 ms of the last accepted click is dropped.
                // For example, after a click accepted at 10000 ms, one at 11500 ms is ignored and
                // one at 12100 ms is accepted. A new listener is set on each call, so the timer
                // starts over.
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime = 0L

                    override fun onClick(view: View) {
                        val currentClickTime = SystemClock.elapsedRealtime()
                        val elapsedTime = currentClickTime - mLastClickTime

                        if (elapsedTime < 2000) return

                        mLastClickTime = currentClickTime
                        presenter.onClientMarkClick()
                    }
                })
                // The label is wrapped in a SpannableStringBuilder so that the date can be
                // appended to it.
                val data = getString(status.res)
                val text = SpannableStringBuilder(data)
                event.created?.apply {
                    val r = ResourceManager(context)
                    FastDateConverter(r)
                        .convert(this)
                        ?.run {
                            text.append(": $this")
                        }
                }
                decorateTextSecond {
                    setText(text)
                }

                // apply returns its non-null receiver, so the markStatus branch after ?: runs only
                // when markReview is null.
                event.markReview?.apply {
                    when (event.markReview) {
                        ResultShows.LIKED -> setLike(myMark)
                        ResultShows.DISLIKED -> setDislike(myMark)
                        else -> {}
                    }
                }
                    ?: event.markStatus?.apply {
                        when (event.markStatus) {
                            ShowsStatus.SUCCESS_WITH_LIKE -> setLike(myMark)
                            ShowsStatus.SUCCESS_WITH_DISLIKE -> setDislike(myMark)
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * Does nothing for BUY_OTHER_AGENCY, SELL_OTHER_AGENCY and NEWHOUSES events, or when
     * anotherMark or its markStatus is null. Otherwise it enables the divider under myMark and
     * fills otherMark the way showMyMark fills its cell, but the text comes from
     * status.mainStringRes and anotherMark.markCreated.
     */
    private fun showOtherMark(
        event: Event,
        showFromBuyer: Boolean
    ) {
        return with(showDetailStatus) {
            if (event.type != EntityType.BUY_OTHER_AGENCY &&
                event.type != EntityType.SELL_OTHER_AGENCY && event.type != EntityType.NEWHOUSES
            ) {
                val anotherMark = event.anotherMark
                anotherMark?.markStatus?.let { status ->
                    myMark.setDividerEnabled(true)
                    otherMark.apply {
                        setVisible()
                        setOnClickListener(object : View.OnClickListener {
                            private var mLastClickTime = 0L

                            override fun onClick(view: View) {
                                val currentClickTime = SystemClock.elapsedRealtime()
                                val elapsedTime = currentClickTime - mLastClickTime

                                if (elapsedTime < 2000) return

                                mLastClickTime = currentClickTime
                                // Tells the presenter whether the other mark is still
                                // NOT_YET_CLOSED when the click is accepted.
                                presenter.onRealtorMarkClick(anotherMark.markStatus == ShowsStatus.NOT_YET_CLOSED)
                            }
                        })
                        val text = SpannableStringBuilder(getString(status.mainStringRes))
                        anotherMark.markCreated?.apply {
                            val r = ResourceManager(context)
                            val converter = FastDateConverter(r)
                            converter.convert(this)?.let { text.append(": $it") }
                        }
                        decorateTextSecond {
                            setText(text)
                        }
                        anotherMark.markReview?.apply {
                            when (this) {
                                ResultShows.LIKED -> setLike(otherMark)
                                ResultShows.DISLIKED -> setDislike(otherMark)
                                else -> {}
                            }
                        } ?: run {
                            // Without a markReview the icon comes from the status; any status
                            // other than the two success values replaces the label and date set
                            // above with shows_not_yet_closed.
                            when (status) {
                                ShowsStatus.SUCCESS_WITH_LIKE -> setLike(this@apply)
                                ShowsStatus.SUCCESS_WITH_DISLIKE -> setDislike(this@apply)
                                else ->
                                    decorateTextSecond {
                                        setText(getString(R.string.shows_not_yet_closed))
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both icons use the first right slot, so a like and a dislike replace each other on the same
     * cell.
     */
    private fun setLike(cell: CellViewV2) {
        cell.setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_thumb_up, ColorDesc.systemSuccess))
    }

    private fun setDislike(cell: CellViewV2) {
        cell.setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_thumb_down, ColorDesc.systemError))
    }
}
