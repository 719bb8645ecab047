/*
 * Shows a survey inside a dialog, with its questions in a horizontal list that moves only when the
 * presenter asks it to scroll. The ticket id from the arguments is bound into the Toothpick scope
 * under EstateTicketId, and SurveyPresenter is taken from that scope. The presenter drives the
 * screen through the SurveyView callbacks, which switch between loader, content and error
 * placeholder and also update the top bar and the onward button. Navigation, onward, close and
 * placeholder actions all call back into the presenter.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentSurveyBinding
import com.quararo.ticketsries.documents.realtorssurvey.adapter.SurveyQuestionAdapter

import toothpick.config.Module

class SurveyFragment : BaseMvpDialogFragment(), SurveyView {

    companion object {
        /**
         * The id is stored as a Long under TICKET_ID, the same key that ticketId reads back.
         */
        fun newInstance(ticketId: Long) = SurveyFragment().apply {
            arguments = Bundle().apply { putLong("TICKET_ID", ticketId) }
        }
    }

    @InjectPresenter
    lateinit var presenter: SurveyPresenter

    @ProvidePresenter
    fun providePresenter(): SurveyPresenter = getScope().getInstance(SurveyPresenter::class.java)

    /**
     * survey calls requireView, so it and everything built from it must only be read once
     * onCreateView has returned a view.
     */
    private val survey by bind.stuff { FragmentSurveyBinding.bind(requireView()) }
    private val questionAdapter by bind.stuff { SurveyQuestionAdapter(presenter) }
    private val surveyLayoutManager by bind.stuff { SurveyLayoutManager(context) }
    /**
     * showData shows content and the onward button together, while the loader and placeholder each
     * show on their own.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            survey.content,
            survey.placeholder,
            survey.loader,
            survey.btnOnward
        )
    }
    /**
     * A missing argument throws NullPointerException, and a value that is not a Long fails the
     * cast.
     */
    private val ticketId: Long by lazy {
        val value = arguments?.get("TICKET_ID")
            ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")
        value as Long
    }

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateTicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()
        survey.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        survey.btnOnward.setOnClickListener { presenter.onwardClick() }
        // The onward button stays disabled until the presenter calls changeButtonEnabled(true).
        survey.btnOnward.isEnabled = false
    }

    override fun showLoader() {
        viewSwitcher.display(survey.loader)
    }

    override fun showData(elements: List<Any>) {
        viewSwitcher.displayViews(
            survey.content,
            survey.btnOnward
        )
        questionAdapter.replaceItems(elements)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(survey.placeholder)
        // A network error gets the network placeholder, and any other error gets the service one.
        // Both receive the presenter to handle their actions.
        survey.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun updateTopBarNavigation(canGoBack: Boolean) {
        survey.topBar.apply {
            // Whatever the icon, a navigation click still calls onBackClick. Only the back state
            // adds a Close text button.
            if (canGoBack) {
                setNavigationIcon(R.drawable.ic_arrow_back_ios)
                setItems(TopBarItem.TextButtonRes(R.string.shared_close) { presenter.onCloseClick() })
            } else {
                setNavigationIcon(R.drawable.ic_close)
                setItems()
            }
        }
    }

    override fun updateButton(isLastElement: Boolean) {
        survey.btnOnward.decorateTextButton {
            // On the last question the button shows the generate text instead of onward.
            setText(if (isLastElement) R.string.shared_generate else R.string.shared_onward)
        }
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        survey.btnOnward.isEnabled = isEnabled
    }

    override fun scrollToPosition(position: Int) {
        // SurveyLayoutManager reports that it cannot scroll horizontally, so questions change
        // through this call and not by dragging.
        survey.content.smoothScrollToPosition(position)
    }

    override fun fillAlert(ui: AlertUi) {
        survey.alert.fill(ui)
    }

    private fun configureRecycler() {
        // The recycler gets the horizontal SurveyLayoutManager and an adapter built with the
        // presenter.
        survey.content.apply {
            layoutManager = surveyLayoutManager
            adapter = questionAdapter
        }
    }
}
