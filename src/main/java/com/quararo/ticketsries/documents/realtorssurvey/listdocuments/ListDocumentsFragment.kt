/*
 * Shows a ticket's survey documents as a dialog and leaves every decision to the presenter, which
 * calls back into the view methods below. The ticket id is read from the fragment arguments and
 * bound into the dependency scope, so the presenter fetched from that scope can load documents for
 * that ticket. The view switches between a loader, a placeholder, and the list together with its
 * send button. List cell events, the send button, the top bar's navigation and menu icons, and the
 * dialog's back press all go straight to the presenter. Create the fragment through newInstance so
 * that the ticket id argument exists.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentSurveyListBinding
import toothpick.config.Module

class ListDocumentsFragment : BaseMvpDialogFragment(), ListDocumentsView {
    /**
     * The ticket id is bound under the EstateTicketId name, and reading it here throws if the
     * argument is missing.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(EstateTicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }
    /**
     * This is built from requireView(), so it must not be used before onCreateView has returned a
     * view.
     */
    private val surveyList: FragmentSurveyListBinding by bind.stuff { FragmentSurveyListBinding.bind(requireView()) }
    /**
     * These are the four views the switcher toggles; showing the list uses displayViews, so the
     * content and the send button appear together.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(surveyList.content, surveyList.placeholder, surveyList.loader, surveyList.send )
    }
    /**
     * The presenter is passed as the cell listener, so taps on list cells reach it directly.
     */
    private val screenAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter
        )
    }

    @InjectPresenter
    lateinit var presenter: ListDocumentsPresenter

    /**
     * The presenter is taken from the injector's scope, where the ticket id binding installed
     * above is available.
     */
    @ProvidePresenter
    fun providePresenter(): ListDocumentsPresenter =
        getScope().getInstance(ListDocumentsPresenter::class.java)

    /**
     * This is lazy, so the arguments are read only on first use; if the fragment was not created
     * through newInstance, it throws with the key name in the message.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(EXTRA_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$EXTRA_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_survey_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        with(surveyList) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            send.setOnClickListener(object : View.OnClickListener {
                // The listener keeps its own last-click time so that taps closer than 2000 ms are
                // ignored. For example, a tap at 10000 ms followed by one at 11500 ms gives 1500 <
                // 2000, so the second tap is dropped, while a tap at 12100 ms gives 2100 and
                // sends.
                private var mLastClickTime: Long = 0
                private val MIN_CLICK_INTERVAL: Long = 2000

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_INTERVAL) {
                        return
                    }
                    // The time is stored before send() runs, so a repeat tap during that call is
                    // also held off by the interval.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.send()
                }
            })
        }
    }

    /*
    * View
    * */

    override fun showLoader() = viewSwitcher.display(surveyList.loader)

    /**
     * This and showDataWithoutBind differ only in which adapter replace call they make.
     */
    override fun showDataWithBind(elements: List<ScreenElement>) {
        viewSwitcher.displayViews(surveyList.content, surveyList.send)
        screenAdapter.replaceItems(elements, true)
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        viewSwitcher.displayViews(surveyList.content, surveyList.send)

        screenAdapter.replaceWithoutBind(elements)
    }

    override fun tryOpenLink(link: String) = requireContext().tryOpenUrlLink(link)

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(surveyList.placeholder)
        surveyList.placeholder.fill(ui)
    }

    /**
     * Besides filling the placeholder with the fixed no-documents data, this clears the top bar
     * items, which removes the menu icon that showMenu adds.
     */
    override fun showEmptyView() {
        viewSwitcher.display(surveyList.placeholder)
        surveyList.placeholder.fill(PlaceholderUiData.NoDocumentsInSurvey)

        with(surveyList) {
            topBar.setItems()
        }
    }

    /**
     * This replaces the top bar items with a single menu icon that reports taps to the presenter.
     */
    override fun showMenu() {
        with(surveyList) {
            topBar.setItems(
                TopBarItem.Icon(
                    R.drawable.ic_more_vert,
                    ColorDesc.iconTool,
                    onClickListener = { presenter.onMenuClick() }
                )
            )
        }
    }

    /**
     * The selection index follows the order of options: 0 means view answers, 1 means take the
     * survey again, and any other index is ignored.
     */
    override fun showSelectorSurveyType() {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = listOf(
                SheetSelectorParamsItem(
                    textRes = R.string.survey_view_answers,
                    leftIconColor = ColorDesc.iconNormal,
                    leftIcon = R.drawable.ic_remove_red_eye
                ),

                SheetSelectorParamsItem(
                    textRes = R.string.survey_take_survey_again,
                    leftIconColor = ColorDesc.iconNormal,
                    leftIcon = R.drawable.ic_history
                )
            ),
            onSuccess = {
                when(it) {
                    0 -> presenter.onViewAnswersClick()
                    1 -> presenter.onSurveyAgainClick()
                }
            })
    }

    override fun fillAlert(ui: AlertUi) = surveyList.alert.fill(ui)

    /**
     * Back presses go to the presenter, the same as the top bar's navigation click, instead of
     * closing the dialog directly.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ModalThemeV2) {
            override fun onBackPressed() {
                presenter.onBackClick()
            }
        }
    }

    /*
    * private functions
    * */

    private fun configureRecycler() {
        surveyList.content.layoutManager = LinearLayoutManager(requireContext())
        surveyList.content.adapter = screenAdapter
    }

    companion object {
        private const val EXTRA_TICKET_ID = "TICKET_ID"

        /**
         * This stores the id under the same key that ticketId later reads as a Long.
         */
        fun newInstance(ticketId: Long) =
            ListDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_TICKET_ID, ticketId)
                }
            }
    }
}
