/*
 * Shows a ticket's documents screen. A presenter taken from the fragment's Toothpick scope pushes
 * DocumentsState values into render, which switches between progress, placeholder and the section
 * list, and also sets the list header, the add button and the top bar notify action. The ticket id
 * and change flag are written to the arguments by newInstance and read lazily when the injector
 * binds them into the scope. The section adapter is wrapped by a header-capable adapter, whose
 * header is either the survey banner or the recommended-documents cell. User actions go back to
 * the presenter as plain method calls.
 */
package com.quararo.ticketsries.documents

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.BannerButtonsStyle
import com.veltario.uikit.banner.BannerStyle
import com.veltario.uikit.banner.BannerView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.IsChangeDocuments
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.internal.ResponsibleSpecialistType
import com.quararo.ticketsries.databinding.FragmentTicketDocumentsBinding
import com.quararo.ticketsries.documents.TicketDocumentsPresenter.DocumentsState
import com.quararo.ticketsries.documents.adapter.DocumentSectionAdapter
import com.quararo.ticketsries.documents.inform.NotifySpecialists
import com.quararo.ticketsries.documents.inform.StatusNotificationHolder
import com.quararo.ticketsries.documents.items.SectionUi
import toothpick.config.Module

class TicketDocumentsFragment : BaseMvpFragment(R.layout.fragment_ticket_documents), TicketDocumentsView {

    companion object {

        private const val ARG_TICKET_ID = "arg:ticket_id"
        private const val ARG_IS_CHANGE_DOCUMENTS = "arg:is_change_documents"

        /**
         * Use this instead of the constructor, because ticketId and isChangeDocuments read these
         * two keys lazily and throw when either is absent.
         */
        fun newInstance(ticketId: Long, isChangeDocuments: Boolean): TicketDocumentsFragment {
            val fragment = TicketDocumentsFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_TICKET_ID, ticketId)
                putBoolean(ARG_IS_CHANGE_DOCUMENTS, isChangeDocuments)
            }
            return fragment
        }
    }

    /**
     * Read on first access, which the injector triggers. A missing key throws
     * NullPointerException, and a value of another type fails the cast.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(ARG_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$ARG_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val isChangeDocuments: Boolean by lazy {
        (arguments?.get(ARG_IS_CHANGE_DOCUMENTS)
            ?: throw NullPointerException("No argument for key [$ARG_IS_CHANGE_DOCUMENTS] in ${javaClass.simpleName}")) as Boolean
    }

    @InjectPresenter
    lateinit var presenter: TicketDocumentsPresenter
    @ProvidePresenter
    fun providePresenter(): TicketDocumentsPresenter = scope.getInstance(TicketDocumentsPresenter::class.java)

    private val ticketDocuments by bind.stuff { FragmentTicketDocumentsBinding.bind(requireView()) }

    /**
     * Item events from the sections go straight to the presenter.
     */
    private val documentsAdapter by bind.stuff { DocumentSectionAdapter(presenter) }
    private val wrapperAdapter by bind.stuff { WrapperAdapter(documentsAdapter) }

    /**
     * Info banner used as the list header when a content state asks for the survey. Its single
     * centered button forwards to onTakeSurveyClick.
     */
    private val banner by bind.stuff {
        BannerView.make(
            requireContext(),
            BannerStyle.Info
        ) {
            setTitle(R.string.survey_question_documents_are_needed)
            setText(R.string.survey_answer_questions_about_deal)
            setButtonsContainer(BannerButtonsStyle.ONE_CENTER)
            decorateFirstButton {
                setText(R.string.shared_take_survey)
                setMonkeyOnClickListener {
                    presenter.onTakeSurveyClick()
                }
            }
        }
    }

    /** По нажатию выпустить событие [TicketDocumentsPresenter.onRecommendedDocClick]. */
    private val recommendedDocuments by bind.stuff {
        // The cell is wrapped in a FrameLayout so the top spacing padding sits above it when it is
        // shown as a list header.
        FrameLayout(requireContext()).apply {
            applyPadding(top = R.dimen.spacing_m)
            val cellV2Ui = CellViewV2.make(
                requireContext(),
                R.style.CellV2OneTextUnit_Subhead_Accent_RightChevron
            ).apply {
                decorateTextFirst {
                    setTextColor(ColorDesc.accentNormal)
                    setText(R.string.survey_list_recommended_documents)
                }
                // Clicks repeated within 2 seconds are ignored
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0
                    override fun onClick(v: View) {
                        // elapsedRealtime is monotonic, so changing the wall clock neither blocks
                        // nor unblocks clicks. The stored time starts at 0, so the first click
                        // normally passes.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                        mLastClickTime = SystemClock.elapsedRealtime();
                        presenter.onRecommendedDocClick()
                    }

                })
            }
            addView(cellV2Ui)
        }
    }

    /**
     * Holds the three views that the render paths choose between through display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                ticketDocuments.progress,
                ticketDocuments.placeholder,
                ticketDocuments.recycler
            )
        )
    }

    private val smoothScroller by bind.stuff {
        object : LinearSmoothScroller(requireContext()) {
            /**
             * SNAP_TO_START puts the target item at the top of the list, instead of scrolling only
             * until it becomes visible.
             */
            override fun getVerticalSnapPreference() = SNAP_TO_START
        }
    }

    /**
     * Binds the ticket id and change flag under the TicketId and IsChangeDocuments names, which
     * forces both lazy argument reads. StatusNotificationHolder becomes a single shared instance
     * within this scope.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(
                    PrimitiveWrapper(ticketId)
                )
                bind(PrimitiveWrapper::class.java).withName(IsChangeDocuments::class.java).toInstance(
                    PrimitiveWrapper(isChangeDocuments)
                )
                bindSingletonInScope(StatusNotificationHolder::class)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ticketDocuments.topbar.setOnNavigationClickListener { presenter.onBackClick() }
        ticketDocuments.button.setOnClickListener { presenter.onAddDocumentClick() }
        ticketDocuments.recycler.run {
            // The recycler gets the wrapper, not documentsAdapter, so the header added in
            // showSurveyBanner appears above the sections.
            adapter = wrapperAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setRecycledViewPool(recycledViewPool)

            // The same spacing dimension is used between items of documentsAdapter's view types
            // and at the left and right edges.
            val spacing = R.dimen.spacing_m
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    documentsAdapter.viewTypes,
                    spacing,
                    edgeLeft = spacing,
                    edgeRight = spacing
                )
            )
        }
    }

    /**
     * Content sets the header first, then the items, then the top bar action. Error and Loading
     * leave the header and the top bar as they were.
     */
    override fun render(state: DocumentsState) {
        when (state) {
            is DocumentsState.Error -> showError(state.placeholderUi)
            is DocumentsState.Loading -> showLoading()
            is DocumentsState.Content -> {
                showSurveyBanner(state.showSurveyBanner, state.showListRecommendedDocs)
                showItems(state.sections, state.idxToScroll)
                showMenuItem(state.notifySpecialists)
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        ticketDocuments.alert.fill(ui)
    }

    /**
     * Builds two parallel lists from the same three flags in the same order, so a picked sheet
     * position indexes the matching specialist type. For example, broker false with lawyer and
     * auditor true gives items [lawyer, auditor] and types [LAWYER, AUDITOR], so position 1
     * notifies AUDITOR.
     */
    override fun showNotifySheetDialog(notifySpecialists: NotifySpecialists) = with(notifySpecialists) {
        val sheetItems = listOfNotNull(
            makeNotifySheetItem(broker, R.string.shared_broker, R.drawable.ic_work_outline),
            makeNotifySheetItem(lawyer, R.string.shared_lawyer, R.drawable.ic_gavel),
            makeNotifySheetItem(auditor, R.string.shared_auditor, R.drawable.ic_record_voice_over)
        )
        val responsibleSpecialists = listOfNotNull(
            if (broker) ResponsibleSpecialistType.BROKER else null,
            if (lawyer) ResponsibleSpecialistType.LAWYER else null,
            if (auditor) ResponsibleSpecialistType.AUDITOR else null
        )
        showSingleCellSelectSheet(
            title = R.string.shared_notify,
            options = sheetItems
        ) { position ->
            presenter.notifySpecialist(responsibleSpecialists[position])
        }
    }

    private fun showLoading() {
        ticketDocuments.button.setGone()

        // Drops the previous sections while progress is displayed. The add button stays hidden in
        // both the loading and error states.
        documentsAdapter.replaceItems(emptyList())
        viewSwitcher.display(ticketDocuments.progress)
    }

    private fun showError(placeholderUi: PlaceholderUi) {
        ticketDocuments.button.setGone()

        // The placeholder is filled before it is switched into view.
        ticketDocuments.placeholder.fill(placeholderUi)
        viewSwitcher.display(ticketDocuments.placeholder)
    }

    private fun showMenuItem(notifySpecialists: NotifySpecialists) {
        // When no specialist is available, calling setItems with no arguments clears any notify
        // action left by an earlier render.
        if (notifySpecialists.isAnyAvailable) {
            ticketDocuments.topbar.setItems(
                TopBarItem.TextButtonRes(
                    textRes = R.string.shared_notify,
                    onClickListener = { presenter.onNotifyClick(notifySpecialists) }
                )
            )
        } else {
            ticketDocuments.topbar.setItems()
        }
    }

    /**
     * typeToScrollTo is passed to the scroller as a target position in the recycler's adapter, and
     * -1 means no scroll.
     */
    private fun showItems(sections: List<SectionUi>, typeToScrollTo: Int) {
        ticketDocuments.button.setVisible()

        viewSwitcher.display(ticketDocuments.recycler)
        // The items are replaced before the scroll starts, so the target position refers to the
        // new list.
        documentsAdapter.replaceItems(sections)

        if (typeToScrollTo != -1) {
            smoothScroller.targetPosition = typeToScrollTo

            ticketDocuments.recycler.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    private fun showSurveyBanner(
        showSurveyBanner: Boolean,
        showListRecommendedDocs: Boolean
    ) {
        // Headers are cleared on every content render, so at most one header is shown. The banner
        // wins when both flags are true, and when neither flag is set the list has no header.
        wrapperAdapter.removeHeaders()
        val header = when {
            showSurveyBanner -> banner
            showListRecommendedDocs -> recommendedDocuments
            else -> null
        }
        header?.let { wrapperAdapter.addHeader(it) }
    }

    /**
     * Returns null for an unavailable specialist, so listOfNotNull in showNotifySheetDialog drops
     * that entry.
     */
    private fun makeNotifySheetItem(
        isAvailable: Boolean,
        @StringRes titleRes: Int,
        @DrawableRes sortIconRes: Int
    ): SheetSelectorParamsItem? {
        return if (isAvailable) {
            SheetSelectorParamsItem(
                textRes = titleRes,
                leftIcon = sortIconRes,
                leftIconColor = ColorDesc.iconNormal,
            )
        } else {
            null
        }
    }
}
