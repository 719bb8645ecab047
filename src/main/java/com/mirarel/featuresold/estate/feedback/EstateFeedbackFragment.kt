/*
 * Shows a three-stage feedback dialog for one estate object, with EstateFeedbackPresenter driving
 * it through the view callbacks. The object id goes from newInstance into the fragment arguments,
 * and the injector binds it into the scope. Stages one and two are lists that share one adapter,
 * and their row clicks go to the presenter. Stage three shows the chosen problem and an optional
 * comment. Back presses from both the dialog and the toolbar go to the presenter.
 */
package com.mirarel.featuresold.estate.feedback

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.feedback.EstateProblemUi
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.clearError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.mirarel.R
import com.mirarel.databinding.FragmentEstateFeedbackBinding
import toothpick.config.Module

internal class EstateFeedbackFragment : BaseMvpDialogFragment(), EstateFeedbackView {

    companion object {

        /**
         * Bundle key under which newInstance stores the object id and from which the injector
         * reads it back.
         */
        private const val OBJECT_ID_ARG = "OBJECT_ID"

        fun newInstance(arguments: Arguments): EstateFeedbackFragment {
            return EstateFeedbackFragment().apply {
                setArguments(
                    Bundle().apply {
                        putLong(OBJECT_ID_ARG, arguments.objectId)
                    }
                )
            }
        }
    }

    /**
     * Created on first use from requireView(), so it must only be read once the view exists. Every
     * stage view is reached through it.
     */
    private val estateFeedback by getBind().stuff { FragmentEstateFeedbackBinding.bind(requireView()) }

    @InjectPresenter
    lateinit var presenter: EstateFeedbackPresenter

    @ProvidePresenter
    fun providePresenter(): EstateFeedbackPresenter =
        getScope().getInstance(EstateFeedbackPresenter::class.java)

    // Binds the estate object id from the fragment arguments into the scope
    override val injector: ToothpickInjector = ToothpickInjector {
        // Throws a NullPointerException naming the key when the fragment was not built via
        // newInstance; otherwise the value is cast to Long.
        val objectId = (arguments?.get(OBJECT_ID_ARG)
            ?: throw NullPointerException(
                "No argument for key [$OBJECT_ID_ARG] in ${this@EstateFeedbackFragment.javaClass.simpleName}"
            )) as Long
        // Exposes the id as a PrimitiveWrapper qualified by EstateObjectId, so classes resolved
        // from this scope can inject it.
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(EstateObjectId::class.java)
                .toInstance(PrimitiveWrapper(objectId))
        })
    }

    private val navigator by getBind().stuff {
        ViewAnimatorSliderNavigator(estateFeedback.animator)
    }

    /**
     * The presenter is passed as the row click listener, so picking a row in either list goes
     * straight to it.
     */
    private val estateFeedbackAdapter by getBind().stuff { EstateFeedbackAdapter(presenter) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), R.style.ModalTheme) {
            // Overrides the back key without calling super, so the dialog does not cancel itself
            // and the presenter handles every back press.
            override fun onBackPressed() {
                presenter.onBackClick()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_estate_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecyclers()

        // Clears any comment error before stepping back, so the error is gone when stage three is
        // opened again.
        estateFeedback.toolbar.setNavigationOnClickListener {
            estateFeedback.stageThree.commentLayout.clearError()
            presenter.onBackClick()
        }
    }

    override fun onPause() {
        super.onPause()
        // The watcher is added in onResume and removed here, so it is registered once while the
        // fragment is resumed.
        estateFeedback.stageThree.comment.removeTextChangedListener(commentTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        estateFeedback.stageThree.comment.addTextChangedListener(commentTextWatcher)
    }

    override fun showFirstStage(
        elements: List<EstateFeedbackElement>,
        isNext: Boolean
    ) {
        with(estateFeedback) {
            // Moves back only when returning. When isNext is true, the animator stays on the child
            // it already shows.
            if (!isNext) navigator.backTo(StageType.FIRST.key)
            // The title joins the step number and the stage label through shared_steps; stages two
            // and three use the same pattern.
            toolbar.title = resources.getString(
                R.string.shared_steps,
                "1",
                resources.getString(R.string.estate_feedback_error_type)
            )
            toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
            // Both recyclers share this adapter, so replacing items changes the list of whichever
            // stage is visible.
            estateFeedbackAdapter.replaceItems(elements)
        }
    }

    override fun showSecondStage(
        elements: List<EstateFeedbackElement>,
        isNext: Boolean
    ) {
        if (isNext) navigator.forwardTo(StageType.SECOND.key)
        else navigator.backTo(StageType.SECOND.key)

        with(estateFeedback) {
            toolbar.title = resources.getString(
                R.string.shared_steps,
                "2",
                resources.getString(R.string.shared_reason)
            )
            toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back)
            estateFeedbackAdapter.replaceItems(elements)
            // The send button is used only in stage three, so it is hidden again on the way back
            // here.
            sendButton.setGone()
        }
    }

    override fun showThirdStage(problem: EstateProblemUi) {
        navigator.forwardTo(StageType.THIRD.key)
        with(estateFeedback) {
            toolbar.title = resources.getString(
                R.string.shared_steps,
                "3",
                resources.getString(R.string.shared_comment)
            )
            stageThree.errorType.text = problem.feedbackTypeName
            stageThree.reason.text = problem.reason

            // With no hint, the comment layout takes the spacing_xm top margin; with a hint, the
            // margin is zero and the hint text is shown.
            if (problem.hint.isNullOrEmpty()) {
                stageThree.hint.setGone()
                stageThree.commentLayout.applyMargins(
                    top = R.dimen.spacing_xm
                )
            } else {
                stageThree.commentLayout.applyMargins(top = 0)
                stageThree.hint.setVisible()
                stageThree.hint.text = problem.hint
            }

            // The comment box is shown only when problem.feedback.hasMessage is true.
            stageThree.commentContainer.setGone(!problem.feedback.hasMessage)
            // Reassigned on each call so the listener captures the current problem. The comment is
            // read at click time, and null text becomes an empty string.
            sendButton.setOnClickListener {
                presenter.onSendClick(
                    problem.id,
                    problem.feedback.hasMessage,
                    stageThree.comment.text?.toString().orEmpty()
                )
            }
            sendButton.setVisible()
            // Removes focus from whatever view inside the dialog holds it, so no field from the
            // earlier stage keeps it.
            requireView().clearFocus()
        }
    }

    override fun hideKeyboard() {
        hideSoftKeyboard(requireView())
    }

    override fun showCommentError() {
        // Cleared again by the text watcher or by the toolbar navigation click.
        estateFeedback.stageThree.commentLayout
            .setError(resources.getString(R.string.shared_necessarily))
    }

    private fun configureRecyclers() {
        for (rv in listOf(
            estateFeedback.stageOne.rVStage1,
            estateFeedback.sageTwo.rVStage2
        )) {
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = estateFeedbackAdapter
            // A zero change duration makes replaceItems swap rows without the change animation.
            rv.itemAnimator?.changeDuration = 0L

            // Dividers are chosen per view type from the adapter and inset at the start by
            // spacing_h.
            rv.addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = estateFeedbackAdapter.viewTypes,
                    marginStart = R.dimen.spacing_h
                )
            )
        }
    }

    /**
     * Lazy, so onResume and onPause add and remove the same instance. Any edit clears the error
     * set by showCommentError.
     */
    private val commentTextWatcher by lazy {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                estateFeedback.stageThree.commentLayout.clearError()
            }
        }
    }

    data class Arguments(val objectId: Long)
}
