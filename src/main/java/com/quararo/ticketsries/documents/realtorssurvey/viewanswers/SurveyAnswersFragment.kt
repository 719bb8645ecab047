/*
 * Survey-answers dialog that SurveyAnswersPresenter drives through SurveyAnswersView. It shows a
 * loader, a list of screen elements, or an error placeholder. The ticket id from newInstance's
 * arguments is bound into the injection scope under EstateTicketId, and providePresenter takes the
 * presenter from that scope. The close button and the retake button only report to the presenter.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentSurveyAnswersBinding
import toothpick.config.Module

/**
 * Dialog showing the answers given in the realtor's survey of a ticket (read-only), with a button to
 * take the survey again.
 */
class SurveyAnswersFragment : BaseMvpDialogFragment(), SurveyAnswersView {

    companion object {
        fun newInstance(ticketId: Long) = SurveyAnswersFragment().apply {
            arguments = Bundle().apply { putLong("TICKET_ID", ticketId) }
        }
    }

    @InjectPresenter
    lateinit var presenter: SurveyAnswersPresenter

    @ProvidePresenter
    fun providePresenter(): SurveyAnswersPresenter = scope.getInstance(SurveyAnswersPresenter::class.java)

    private val answers by bind.stuff { FragmentSurveyAnswersBinding.bind(requireView()) }
    private val answersAdapter by bind.stuff { ScreenAdapterV2() }
    /**
     * Switches among the list, the placeholder and the loader, one at a time.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(answers.content, answers.placeholder, answers.loader) }

    /**
     * Throws NullPointerException when the arguments or the key are missing, and
     * ClassCastException when the value is not a Long. It is first read inside the injector's
     * module.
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
        inflater.inflate(R.layout.fragment_survey_answers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list gets its layout manager and adapter once here, and showData later only swaps
        // its items.
        answers.content.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = answersAdapter
        }
        answers.topBar.setOnNavigationClickListener { presenter.onCloseClick() }
    }

    override fun showLoader() {
        viewSwitcher.display(answers.loader)
    }

    override fun showData(elements: List<Any>) {
        viewSwitcher.display(answers.content)
        // Only ScreenElement items reach the adapter, and any other element in the list is dropped
        // without notice.
        answersAdapter.replaceItems(elements.filterIsInstance<ScreenElement>())
    }

    override fun fillAlert(ui: AlertUi) {
        answers.alert.fill(ui)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(answers.placeholder)
        // Network failures get the network placeholder and anything else gets the service one.
        // Both are built with the presenter.
        answers.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showButtonAgain() {
        // The top bar gets its text button only when the presenter asks for it, and a tap goes to
        // onSurveyAgainClick.
        answers.topBar.setItems(
            TopBarItem.TextButtonRes(R.string.survey_take_survey_again) { presenter.onSurveyAgainClick() }
        )
    }
}
