/*
 * Shows one evaluation ticket on a single screen, with its status, object, parameters, report
 * cost, comments count and evaluator. The fragment is created through newInstance, which stores
 * the ticket id in its arguments. The injector reads that id and binds it into the dependency
 * scope, and the presenter is then taken from that same scope. The presenter moves the screen
 * between three states by calling showLoader, showData or showError, and a ViewSwitcher keeps
 * exactly one of the scroll, placeholder and loader views visible. Taps on the comments,
 * specialist and object cells are forwarded to the presenter, with rapid repeats ignored.
 */
package com.quararo.ticketsries.internaltickets.evaluation

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.internal.evaluation.EvaluationTicketUi
import com.quararo.ticketsries.databinding.FragmentEvaluationTicketBinding
import com.quararo.ticketsries.views.EvaluationParametersView
import toothpick.config.Module

class EvaluationTicketFragment :
        BaseMvpFragment(),
        EvaluationTicketView {
    companion object {
        private const val TICKET_ID = "TICKET_ID"

        /**
         * Build the fragment only through this method, because ticketId and the injector both
         * depend on the TICKET_ID argument it stores.
         */
        fun newInstance(ticketId: Long): EvaluationTicketFragment {
            return EvaluationTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong(TICKET_ID, ticketId)
                }
            }
        }
    }

    /**
     * The id is read on first use. It throws if the arguments or the key are missing, and the cast
     * expects the Long stored by newInstance.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
                ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The id is wrapped and bound under the TicketId name, so that objects built from this scope
     * can receive it. Reading ticketId here requires the arguments to be set already.
     */
    override val injector = ToothpickInjector {
        val module = Module().apply {
            val ticketIdWrapper = PrimitiveWrapper(ticketId)
            bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(ticketIdWrapper)
        }

        installModules(module)
    }

    @InjectPresenter
    lateinit var presenter: EvaluationTicketPresenter

    /**
     * This uses requireView, so it is only valid once the view exists, which means from
     * onViewCreated onward.
     */
    private val evaluationTicket by bind.stuff { FragmentEvaluationTicketBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
                evaluationTicket.scroll,
                evaluationTicket.placeholder,
                evaluationTicket.loader
        )
    }

    /**
     * The presenter comes from the injector's scope rather than a constructor, so it gets the
     * bindings installed above.
     */
    @ProvidePresenter
    fun providePresenter(): EvaluationTicketPresenter {
        return getScope().getInstance(EvaluationTicketPresenter::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_evaluation_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
    }

    /**
     * The content view is switched in first, and then each section is filled from the same model.
     */
    override fun showData(ticketUi: EvaluationTicketUi) {
        viewSwitcher.display(evaluationTicket.scroll)
        showStatus(ticketUi)
        showObjectData(ticketUi)
        showTicketParameters(ticketUi)
        setReportCost(ticketUi)
        setComments(ticketUi)
        showEvaluator(ticketUi)
    }

    /**
     * Network errors get the network placeholder and every other error gets the service one. The
     * presenter is passed into both placeholder variants.
     */
    override fun showError(error: Throwable) {
        with(evaluationTicket.placeholder) {
            viewSwitcher.display(this)
            val data = when {
                error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
                else -> PlaceholderUiData.ServiceError(presenter)
            }
            fill(data)
        }
    }

    private fun setComments(ticketUi: EvaluationTicketUi) {
        // A null comments count is shown as 0.
        evaluationTicket.commentsView.setItemRightFirst(
                CellV2Item.Counter(
                        number = ticketUi.commentsCount ?: 0,
                        style = CounterStyle.Normal24NoBg
                )
        )
        // Repeated clicks within two seconds are ignored
        evaluationTicket.commentsView.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, so the three cells throttle
            // independently. For example, a click at 10000 ms is accepted and stored. A click at
            // 11500 ms differs by 1500, which is under 2000, so it is dropped without updating the
            // time. A click at 12000 ms is then accepted.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onCommentsClick()
            }
        })
    }

    /**
     * The same label string moves between lines. With an evaluator it sits on the first line and
     * the name on the second. Without one, the "no specialist" text takes the first line and the
     * label moves to the second.
     */
    private fun showEvaluator(ticketUi: EvaluationTicketUi) {
        val text = getString(R.string.evaluation_ticket_evaluator)
        if (ticketUi.evaluator != null) {
            evaluationTicket.specialist.run {
                decorateFirstText {
                    setText(text)
                }
                decorateSecondText {
                    setText(ticketUi.evaluator.fio)
                }

                decorateAvatar {
                    // The avatar URL is picked at the W640H480 size, and the name is passed along
                    // with it to the avatar loader.
                    loadAvatar(AvatarParams.x40(
                            url = ticketUi.evaluator.avatar.forSize(VeltarioImage.Size.W640H480),
                            fio = ticketUi.evaluator.fio
                    ))
                }

                // Repeated clicks within two seconds are ignored
                setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        presenter.onSpecialistClick(
                                ticketUi.evaluator.id,
                                ticketUi.evaluator.fio
                        )
                    }
                })
            }
        } else {
            evaluationTicket.specialist.apply {
                decorateFirstText {
                    setText(getString(R.string.shared_no_specialist))
                }
                decorateSecondText {
                    setText(text)
                }
                decorateSecondIcon { setVisible(false) }
                // This removes any listener left from an earlier showData call that had an
                // evaluator, so the empty cell stays inert.
                setOnClickListener(null)
            }
        }
    }

    private fun showObjectData(ticketUi: EvaluationTicketUi) {
        evaluationTicket.objectView.apply {
            // When the object id is null, the whole object cell is hidden. The address is still
            // set either way, because apply returns the view itself.
            ticketUi.objectInfo.id?.let { objectId ->
                decorateTextFirst {
                    setText(getString(R.string.shared_object_number, objectId.toString()))
                }
                // Repeated clicks within two seconds are ignored
                setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        presenter.onObjectClick(objectId)
                    }
                })
            } ?: setGone()
        }.setValue(ticketUi.objectInfo.address)
    }

    override fun showLoader() {
        viewSwitcher.display(evaluationTicket.loader)
    }

    private fun configureToolbar() {
        evaluationTicket.toolbar.run {
            // Formatting the title reads ticketId, so it runs the lazy argument lookup here.
            setTitle(getString(R.string.evaluation_ticket_ticket_on_evaluation, ticketId))
            setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    /**
     * A null status leaves the toolbar subtitle unchanged.
     */
    private fun showStatus(ticketUi: EvaluationTicketUi) {
        ticketUi
                .status
                ?.let {
                    evaluationTicket.toolbar.apply {
                        setSubtitle(it)
                    }
                }
    }

    private fun showTicketParameters(ticketUi: EvaluationTicketUi) {
        evaluationTicket.parametersLayout.apply {
            // The old views are cleared first, so repeated showData calls do not stack parameter
            // views.
            removeAllViews()
            addView(
                    EvaluationParametersView(
                            requireContext()
                    ).apply { setData(ticketUi.parameters) }
            )
        }
    }

    private fun setReportCost(ticketUi: EvaluationTicketUi) {
        // A null cost is shown as the "not specified" string.
        evaluationTicket.reportCostView.setValue(
                ticketUi.reportCost ?: getString(R.string.shared_not_specified)
        )
    }
}
