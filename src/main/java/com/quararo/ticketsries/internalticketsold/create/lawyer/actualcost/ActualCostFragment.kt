/*
 * Shows a right-side modal dialog whose list of screen elements is driven by a presenter, together
 * with a cost text field and a save button. The two boolean flags given to newInstance travel
 * through the argument bundle, are read back by delegates and are installed as named
 * PrimitiveWrapper bindings in the injector, whose scope supplies the presenter. The presenter
 * pushes lists, scroll targets, the cost text, button visibility and selection sheets back through
 * the ActualCostView methods. User input in the list, the top bar and the save button reaches it
 * as listener callbacks and clicks.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.MainDoc
import com.quararo.ticketsries.PreliminaryDoc
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentCreateLawyerTicketActualCostOldBinding

import toothpick.config.Module

class ActualCostFragment : BaseMvpDialogFragment(), ActualCostView {

    @InjectPresenter
    lateinit var presenter: ActualCostPresenter

    @ProvidePresenter
    fun providePresenter(): ActualCostPresenter = scope.getInstance(ActualCostPresenter::class.java)

    companion object {
        fun newInstance(
            isPreliminarySelect: Boolean,
            isMainSelect: Boolean,
        ): ActualCostFragment =
            ActualCostFragment().apply {
                // These keys must stay identical to the keys read by the arg delegates below.
                arguments = Bundle().apply {
                    putBoolean("IS_PRELIMINARY", isPreliminarySelect)
                    putBoolean("IS_MAIN", isMainSelect)
                }
            }
    }

    private val isPreliminaryDocSelect by arg<Boolean>("IS_PRELIMINARY")
    private val isMainDocSelect by arg<Boolean>("IS_MAIN")

    private val actualCost by bind.stuff {
        FragmentCreateLawyerTicketActualCostOldBinding.bind(requireView())
    }

    private val costLayoutManager: LinearLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    /**
     * One presenter serves as listener for all five kinds of cell events, so every check, input,
     * slider, switcher and cell event in the list goes to it.
     */
    private val costAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            checkCellListener = presenter,
            inputFieldListener = presenter,
            toggleSliderListener = presenter,
            switcherListener = presenter,
            cellListener = presenter,
        )
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Both bindings have the same type and differ only by the name class, so
                // PreliminaryDoc must carry the preliminary flag and MainDoc the main one.
                bind(PrimitiveWrapper::class.java)
                    .withName(PreliminaryDoc::class.java)
                    .toInstance(PrimitiveWrapper(isPreliminaryDocSelect))
                bind(PrimitiveWrapper::class.java)
                    .withName(MainDoc::class.java)
                    .toInstance(PrimitiveWrapper(isMainDocSelect))
            },
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalTheme_Right)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_create_lawyer_ticket_actual_cost_old, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()

        actualCost.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        actualCost.saveButton.setOnClickListener { presenter.onSaveClick() }
    }

    override fun showActualCostValue(value: String) {
        actualCost.costSum.setText(value)
    }

    override fun showExpensesDialog(
        title: Int,
        selected: String,
        options: List<String>,
        block: (Int) -> Unit,
    ) {
        // indexOf gives the position of the first equal string, or -1 when selected is not among
        // options; block receives the sheet's Int result.
        showSingleCellSelectSheet(
            title = title,
            options = options.map { SheetSelectorParamsItem(text = it) },
            selected = options.indexOf(selected),
            onSuccess = block,
        )
    }

    override fun setDataWithoutBind(
        list: List<ScreenElement>,
        keyForScroll: ScreenElementKey?,
    ) {
        costAdapter.replaceWithoutBind(list)
        // Scrolling happens only when a key is given; a null key leaves the scroll position as it
        // is.
        keyForScroll?.let { scrollToPosition(it) }
    }

    override fun setDataWithBind(
        list: List<ScreenElement>,
        keyForScroll: ScreenElementKey?,
    ) {
        costAdapter.replaceItems(list)
        // Same flow as setDataWithoutBind, but the adapter is updated through replaceItems.
        keyForScroll?.let { scrollToPosition(it) }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        actualCost.saveButton.setGone(visible)
    }

    private fun configureRecycler() {
        actualCost.recycler.apply {
            layoutManager = costLayoutManager
            adapter = costAdapter

            // Hides the keyboard and drops focus once per touch gesture
            setOnTouchListener(
                object : View.OnTouchListener {
                    // This resets only on ACTION_UP or ACTION_CANCEL, so every DOWN or MOVE after
                    // the first in a gesture is skipped.
                    private var isTouched = false

                    override fun onTouch(
                        v: View,
                        event: MotionEvent,
                    ): Boolean {
                        // event.action is compared whole, so with multi-touch the pointer-down and
                        // pointer-up actions of extra fingers match no branch.
                        when (event.action) {
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (!isTouched) {
                                hideSoftKeyboard()
                                dropFocus()
                                isTouched = true
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouched = false
                        }
                        // Returning false leaves the event unconsumed, so the recycler still
                        // scrolls and its children still receive touches.
                        return false
                    }
                },
            )
        }
    }

    private fun scrollToPosition(keyForScroll: ScreenElementKey) {
        with(actualCost.recycler) {
            // The adapter turns the key into a target position, using the layout manager's first
            // visible position as a reference; smoothScrollToPosition then animates there.
            smoothScrollToPosition(costAdapter.getPositionForScroll(keyForScroll, costLayoutManager.findFirstVisibleItemPosition()))
        }
    }
}
