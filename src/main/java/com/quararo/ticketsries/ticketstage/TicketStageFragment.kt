/*
 * Shows a ticket's stages in a dialog as a vertical list of expandable stage views. It switches
 * among a loader, an error placeholder and the content as the TicketStageView methods are called.
 * The ticket id from the arguments is bound into the injector module, so the presenter taken from
 * the scope can use it. Ids of expanded stages live in a list that is written to the instance
 * state and read back in onViewCreated, and showData uses them when it rebuilds the list.
 * Checklist clicks go to the presenter, and saveStateChecklist and expandNextStage update the
 * stage views already shown.
 */
package com.quararo.ticketsries.ticketstage

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.core.view.children

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.models.data.ticket.stagechecklist.StageChecklistItemUi
import com.veltario.models.data.ticket.stagechecklist.TicketStagePosition
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTicketStageBinding

import toothpick.config.Module

class TicketStageFragment : BaseMvpDialogFragment(), TicketStageView {

    @InjectPresenter
    lateinit var presenter: TicketStagePresenter

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // ticketId is read from the arguments only when this module is built, wrapped in
                // PrimitiveWrapper and named by TicketId, so the named binding resolves to this
                // ticket.
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    private val ticketId: Long by arg(KEY_TICKET_ID)
    /**
     * The binding wraps requireView(), so it can only be used after onCreateView has returned the
     * inflated layout.
     */
    private val ticketStage by bind.stuff { FragmentTicketStageBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(ticketStage.placeholder, ticketStage.loader, ticketStage.content)
    }

    // Ids of the stages the user has expanded; kept across view recreation.
    private val expandedStagesIds = mutableListOf<Long>()

    /**
     * The generated binder calls this, so the presenter is built from this fragment's injection
     * scope.
     */
    @ProvidePresenter
    fun providePresenter(): TicketStagePresenter = scope.getInstance(TicketStagePresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_stage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored ids are appended to the list, and a missing array adds nothing.
        savedInstanceState?.let {
            expandedStagesIds.addAll(it.getLongArray(KEY_EXPANDED_STAGES_IDS)?.toList() ?: emptyList())
        }
        super.onViewCreated(view, savedInstanceState)
        ticketStage.topBar.setOnNavigationClickListener {
            presenter.onCloseClick()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // toLongArray copies the list as it is, duplicates included.
        outState.putLongArray(KEY_EXPANDED_STAGES_IDS, expandedStagesIds.toLongArray())
        super.onSaveInstanceState(outState)
    }


    override fun showLoader() {
        viewSwitcher.display(ticketStage.loader)
    }

    /**
     * Network failures get the network placeholder and every other error gets the service
     * placeholder; in both, the presenter is the listener for the placeholder's actions.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(ticketStage.placeholder)
        if (error.isNetworkError()) {
            ticketStage.placeholder.fill(PlaceholderUiData.NetworkError(listener = presenter))
        } else {

            ticketStage.placeholder.fill(PlaceholderUiData.ServiceError(listener = presenter))
        }
    }

    override fun showData(stageChecklistItemList: List<StageChecklistItemUi>) {
        // Each call rebuilds every stage view, so expansion comes only from expandedStagesIds and
        // not from the views shown before.
        ticketStage.content.removeAllViews()
        stageChecklistItemList.forEachIndexed { index, stage ->
            TicketStageParamsView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // The stage id is kept as the tag so that expandNextStage can find this view
                // again.
                tag = stage.stageId
                // The first callback forwards checklist toggles to the presenter, and the second
                // keeps expandedStagesIds in step with the user's expand and collapse actions.
                setData(stage, { checklistId, checklistState ->
                    presenter.onChecklistClick(checklistId, checklistState)
                }, { position, expand ->
                    if (expand) {
                        expandedStagesIds.add(position)
                    } else {
                        expandedStagesIds.remove(stage.stageId)
                    }
                })
                // Only the last stage view gets the closing divider and the spacing_m bottom
                // margin.
                if (index == stageChecklistItemList.lastIndex) {
                    setDividerEnabled(enable = true, isLast = true)
                    applyMargins(bottom = R.dimen.spacing_m)
                }
                // For example, if expandedStagesIds holds 7, the view for stage 7 opens expanded
                // and the others collapsed.
                if (stage.stageId in expandedStagesIds) {
                    expand()
                } else {
                    collapse()
                }
            }.also {
                ticketStage.content.addView(it)
            }
        }
        viewSwitcher.display(ticketStage.content)
    }

    /**
     * The id is recorded first, so a later showData also keeps this stage expanded.
     */
    override fun expandNextStage(nextStageId: Long) {
        expandedStagesIds.add(nextStageId)
        val content = ticketStage.content
        val paramsViews = content.children
            .filterIsInstance(TicketStageParamsView::class.java).toList()
        val nextStageIndex = paramsViews.indexOfFirst {
            // The tag holds a boxed Long, and == compares it by value with nextStageId.
            it.tag == nextStageId
        }
        paramsViews[nextStageIndex].expand()
        // Headers are set relative to the expanded stage. With three views and the next stage at
        // index 1, index 0 gets BEFORE, index 1 CURRENT and index 2 AFTER.
        paramsViews.forEachIndexed { index, paramsView ->
            when {
                index < nextStageIndex -> paramsView.updateBlockHeader(TicketStagePosition.BEFORE)
                index > nextStageIndex -> paramsView.updateBlockHeader(TicketStagePosition.AFTER)
                else -> paramsView.updateBlockHeader(TicketStagePosition.CURRENT)
            }
        }
    }

    override fun saveStateChecklist(checklistId: Long, checklistState: Boolean) {
        val content = ticketStage.content
        val paramsViews = content.children
            .filterIsInstance(TicketStageParamsView::class.java).toList()
        // The change goes to every stage view instead of only the one that holds the checklist.
        paramsViews.forEach {
            it.saveStateChecklist(checklistId, checklistState)
        }
    }

    companion object {
        private const val KEY_TICKET_ID = "TICKET_ID"
        private const val KEY_EXPANDED_STAGES_IDS = "EXPANDED_STAGES_IDS"
        /**
         * Puts the id under KEY_TICKET_ID, the key the ticketId delegate reads.
         */
        fun newInstance(ticketId: Long) = TicketStageFragment().apply {
            arguments = Bundle().apply { putLong(KEY_TICKET_ID, ticketId) }
        }
    }
}
