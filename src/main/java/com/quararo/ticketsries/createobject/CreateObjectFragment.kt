/*
 * Hosts a three-stage object creation form as a dialog, forwarding every user action to
 * CreateObjectPresenter and letting the presenter drive the screen back through the
 * CreateObjectView methods. Each stage has its own RecyclerView, adapter and layout manager inside
 * one animator. showFirstStage, showSecondStage and showThirdStage slide between the stages and
 * update the top bar subtitle, the navigation icon and the save button label. update and
 * updateWithoutBind send element lists to the adapter of the named stage, and showError swaps the
 * stages for a placeholder. The ticket id from the arguments is bound into the injection scope
 * that supplies the presenter.
 */
package com.quararo.ticketsries.createobject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateObjectMainBinding

import java.util.Date

import toothpick.config.Module

class CreateObjectFragment : BaseMvpDialogFragment(), CreateObjectView {

    companion object {
        const val ARGUMENT_TICKET_ID = "ARGUMENT_TICKET_ID"

        /**
         * Stores the id as a Long under ARGUMENT_TICKET_ID, where ticketId reads it back, so a
         * fragment created without this factory has no such key.
         */
        fun newInstance(ticketId: Long) = CreateObjectFragment().apply {
            arguments = Bundle().apply {
                putLong(ARGUMENT_TICKET_ID, ticketId)
            }
        }
    }

    /**
     * Binds ticketId, qualified by the TicketId name, into the scope that providePresenter reads
     * from. Building the injector forces the lazy ticketId, so the arguments must already be set
     * at that point.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }

    /**
     * Read once on first access and then cached. If the key is missing, get returns null and the
     * elvis throws a NullPointerException naming the key and this class.
     */
    private val ticketId: Long by lazy {
        arguments?.get(ARGUMENT_TICKET_ID) as Long?
            ?: throw NullPointerException("No argument for key [$ARGUMENT_TICKET_ID] in ${javaClass.simpleName}")
    }

    @InjectPresenter
    lateinit var presenter: CreateObjectPresenter

    /**
     * Called through the presenters binder to obtain the presenter, which comes from the injection
     * scope.
     */
    @ProvidePresenter
    fun providePresenter(): CreateObjectPresenter = scope.getInstance(CreateObjectPresenter::class.java)

    /**
     * All five listener roles point at the presenter, so clicks, input and switcher changes on
     * stage one go straight to it. The lateinit presenter must be set before this adapter is first
     * used, or access throws.
     */
    private val firstStageAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            switcherListener = presenter,
            inputFieldListener = presenter,
            cellListener = presenter,
            buttonListener = presenter,
            segmentedControlSwitcherListener = presenter,
        )
    }

    /**
     * Same wiring as the first stage adapter, for the second stage list.
     */
    private val secondStageAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            switcherListener = presenter,
            inputFieldListener = presenter,
            cellListener = presenter,
            buttonListener = presenter,
            segmentedControlSwitcherListener = presenter,
        )
    }

    private val thirdStageAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            switcherListener = presenter,
            inputFieldListener = presenter,
            cellListener = presenter,
            buttonListener = presenter,
            segmentedControlSwitcherListener = presenter,
        )
    }

    /**
     * Each recycler gets its own LinearLayoutManager because a layout manager can be attached to
     * only one RecyclerView at a time. scrollToPosition also reads the first visible position from
     * it.
     */
    private val firstLayoutManager: LinearLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    private val secondLayoutManager: LinearLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    private val thirdLayoutManager: LinearLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    /**
     * Wraps the inflated view through requireView(), so first use before onCreateView has returned
     * a view throws. navigator and viewSwitcher are built on top of this binding.
     */
    private val createObjectBinding: FragmentCreateObjectMainBinding by bind.stuff {
        FragmentCreateObjectMainBinding.bind(requireView())
    }

    private val navigator: ViewAnimatorSliderNavigator by bind.stuff {
        ViewAnimatorSliderNavigator(createObjectBinding.stageAnimator)
    }

    /**
     * Shows one of stageAnimator, placeholder or loader. update and updateWithoutBind switch to
     * the animator, and showError switches to the placeholder.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(createObjectBinding.stageAnimator, createObjectBinding.placeholder, createObjectBinding.loader)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_object_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configureRecyclers is the first code here to touch the binding and the adapters, so it
        // has to run after the view exists.
        configureRecyclers()

        with(createObjectBinding) {
            // The clear button is the only top bar item, which is why changeClearButtonVisibility
            // addresses it at index 0.
            topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_clear) { presenter.onClearClick() })
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            saveButton.setOnClickListener { presenter.onSaveButtonClick() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hands the form state to the presenter's cache every time the fragment pauses.
        presenter.saveStateToCache()
    }

    override fun clearFocus() {
        dropFocus()
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    /**
     * Moving forward onto stage one leaves the animator where it is. Only the way back calls
     * backTo and switches the navigation icon to a close icon, while the subtitle, the Next label
     * and keyboard hiding apply in both cases.
     */
    override fun showFirstStage(isNext: Boolean, toolbarText: String) {
        with(createObjectBinding) {
            if (!isNext) {
                navigator.backTo(StageType.FIRST.key)
                topBar.setNavigationIcon(R.drawable.ic_close)
            }
            topBar.setSubtitle(toolbarText)
            saveButton.setText(resources.getString(R.string.shared_next))
            requireView().hideSoftKeyboard()
        }

    }

    /**
     * Slides forward or back to stage two depending on isNext, and shows the back arrow in both
     * directions.
     */
    override fun showSecondStage(isNext: Boolean, toolbarText: String) {
        if (isNext) {
            navigator.forwardTo(StageType.SECOND.key)
        } else {
            navigator.backTo(StageType.SECOND.key)
        }

        with(createObjectBinding) {
            topBar.setSubtitle(toolbarText)
            saveButton.setText(resources.getString(R.string.shared_next))
            topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios)
            requireView().hideSoftKeyboard()
        }
    }

    /**
     * Wires each stage's recycler to its own layout manager and adapter. A null itemAnimator turns
     * off item animations, so replaced items appear without change animations.
     */
    private fun configureRecyclers() = with(createObjectBinding) {
        with(stageOne) {
            createObjectRecycler1.apply {
                layoutManager = firstLayoutManager
                adapter = firstStageAdapter
                itemAnimator = null
                // Прячем клавиатуру и сбрасываем фокус при касании списка
                setOnTouchListener(FirstStageTouchListener(this, this@CreateObjectFragment))
            }
        }

        with(stageTwo) {
            createObjectRecycler2.apply {
                layoutManager = secondLayoutManager
                adapter = secondStageAdapter
                itemAnimator = null
                // Прячем клавиатуру и сбрасываем фокус при касании списка
                setOnTouchListener(SecondStageTouchListener(this, this@CreateObjectFragment))
            }
        }

        with(stageThree) {
            createObjectRecycler3.apply {
                layoutManager = thirdLayoutManager
                adapter = thirdStageAdapter
                itemAnimator = null
                // Прячем клавиатуру и сбрасываем фокус при касании списка
                setOnTouchListener(ThirdStageTouchListener(this, this@CreateObjectFragment))
            }
        }
    }

    /**
     * Always moves forward, since there is no isNext parameter, and the button label becomes
     * Create instead of Next.
     */
    override fun showThirdStage(toolbarText: String) {
        navigator.forwardTo(StageType.THIRD.key)
        with(createObjectBinding) {
            topBar.setSubtitle(toolbarText)
            saveButton.setText(resources.getString(R.string.shared_create))
            topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios)
            requireView().hideSoftKeyboard()
        }
    }

    override fun update(list: List<ScreenElement>, stageType: StageType) {
        // Switches away from a placeholder or loader before filling the list, so a list update
        // also ends an error state.
        viewSwitcher.display(createObjectBinding.stageAnimator)
        // Stage types other than FIRST, SECOND and THIRD are ignored and every adapter stays
        // unchanged.
        when (stageType) {
            StageType.FIRST -> firstStageAdapter.replaceItems(list, true, true)

            StageType.SECOND -> {
                // Обновление второго этапа выполняется отложенно
                post { secondStageAdapter.replaceItems(list, true, true) }
            }

            StageType.THIRD -> thirdStageAdapter.replaceItems(list, true, true)
            else -> Unit
        }
    }

    override fun updateWithoutBind(list: List<ScreenElement>, stageType: StageType) {
        viewSwitcher.display(createObjectBinding.stageAnimator)
        // Picks the stage's adapter, or null for any other stage type so that the safe call skips
        // the update. This path uses replaceWithoutBind instead of replaceItems.
        when (stageType) {
            StageType.FIRST -> firstStageAdapter
            StageType.SECOND -> secondStageAdapter
            StageType.THIRD -> thirdStageAdapter
            else -> null
        }?.replaceWithoutBind(list, true, true)
    }

    override fun scrollToPosition(stageType: StageType, keyForScroll: ScreenElementKey) {
        // Gathers the adapter, layout manager and recycler of the requested stage into a Triple.
        // Other stage types give null, and nothing scrolls.
        when (stageType) {
            StageType.FIRST -> Triple(
                firstStageAdapter,
                firstLayoutManager,
                createObjectBinding.stageOne.createObjectRecycler1,
            )

            StageType.SECOND -> Triple(
                secondStageAdapter,
                secondLayoutManager,
                createObjectBinding.stageTwo.createObjectRecycler2,
            )

            StageType.THIRD -> Triple(
                thirdStageAdapter,
                thirdLayoutManager,
                createObjectBinding.stageThree.createObjectRecycler3,
            )

            else -> null
        }?.let { (adapter, lm, recycler) ->
            val position = lm.findFirstVisibleItemPosition()
            // The adapter computes the target from keyForScroll, using the current first visible
            // item as reference. findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
            // (-1) when nothing is laid out.
            val scrollPosition = adapter.getPositionForScroll(keyForScroll, position)
            // Animates the scroll instead of jumping.
            recycler.smoothScrollToPosition(scrollPosition)
        }
    }

    override fun showSingleSelectorByType(
        type: Pair<String, List<SheetSelectorParamsItem>>,
        key: ScreenElementKey,
        selectedId: Int
    ) {

        // The Pair holds the title first and the options second, and the destructuring swaps them
        // into items and title.
        val (items, title) = type.second to type.first
        // Example: option ids 5, 7, 9 with selectedId 7 give index 1, which becomes the
        // preselected row. selectedId 4 gives -1, and takeIf turns it into null, just like index
        // 0, before orZero supplies the fallback.
        val selectedPosition = items
            .indexOfFirst {
                it.id == selectedId.toLong()
            }
            .takeIf { it > 0 }
        // onSuccess receives the chosen row index and reports that option's id together with key,
        // so the presenter can tell which element the choice belongs to.
        showSingleCellSelectSheet(
            title = title,
            options = items,
            selected = selectedPosition.orZero(),
            onSuccess = { presenter.onSelectedValue(items[it].id.orZero(), key) },
        )
    }

    override fun changeSaveButtonVisibility(isVisible: Boolean) {
        createObjectBinding.saveButton.setGone(!isVisible)
    }

    override fun changeClearButtonVisibility(isVisible: Boolean) {
        createObjectBinding.topBar.decorateItemButton(0) { setVisible(isVisible) }
    }

    /**
     * Both the save and clear buttons are hidden here, and a later update leaves them hidden. They
     * come back only through changeSaveButtonVisibility and changeClearButtonVisibility.
     */
    override fun showError(uiData: PlaceholderUiData) {
        with(createObjectBinding) {
            viewSwitcher.display(placeholder)
            placeholder.fill(uiData)
        }

        changeSaveButtonVisibility(false)
        changeClearButtonVisibility(false)
    }

    override fun fillAlert(ui: AlertUi) {
        createObjectBinding.alert.fill(ui)
    }
}
