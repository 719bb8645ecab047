/*
 * Shows a full-screen dialog that runs a three-stage form for creating an object tied to a ticket
 * id, with each stage a recycler inside a slider navigator. The ticket id comes in as a bundle
 * argument and is bound into the injection scope under the TicketId name, where the presenter is
 * resolved from. The presenter drives the screen: it moves between stages, fills each stage's
 * adapter, asks for scrolling and opens selector sheets or the date picker. The fragment sends top
 * bar, save button, adapter and touch events back to it. Views are reached through
 * createObjectBinding, so every view call needs the layout inflated in onCreateView.
 */
package com.quararo.ticketsries.createobjectold

import com.core.stuffs.android.fragment.arg
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateObjectMainOldBinding
import toothpick.config.Module
import java.util.Date

class CreateObjectFragment : BaseMvpDialogFragment(), CreateObjectView {

    companion object {
        /**
         * Stores ticketId under the same key that the ticketId delegate reads. Both strings must
         * stay equal, or the injector finds no argument.
         */
        fun newInstance(
            ticketId: Long
        ) = CreateObjectFragment().apply {
            arguments = bundleOf(
                "ARGUMENT_TICKET_ID" to ticketId
            )
        }
    }

    /**
     * Assigned by the presenter binder, using the instance returned by providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: CreateObjectPresenter

    /**
     * Resolved from the fragment's scope, which holds the PrimitiveWrapper bound under TicketId by
     * injector.
     */
    @ProvidePresenter
    fun providePresenter(): CreateObjectPresenter =
        scope.getInstance(CreateObjectPresenter::class.java)

    /**
     * Reads ticketId when the module is built, so the fragment must have been created through
     * newInstance before injection runs.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    private val ticketId by arg<Long>("ARGUMENT_TICKET_ID")

    /**
     * A plain Dialog with ModalTheme replaces the default dialog styling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalTheme)

    /**
     * Not attached to the container; createObjectBinding later binds to this view through
     * requireView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_object_main_old, container, false)

    /**
     * The presenter fills argument slots 3, 4, 6, 16 and 17 and every other slot is null, so the
     * presenter's type must fit each of those parameter types.
     */
    private val firstStageAdapter by bind.stuff {
        ScreenAdapterV2(
            null,
            null,
            presenter,
            presenter,
            null,
            presenter,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            presenter,
            presenter,
        )
    }

    /**
     * The presenter is passed only in slots 3 and 16.
     */
    private val secondStageAdapter by bind.stuff {
        ScreenAdapterV2(
            null,
            null,
            presenter,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            presenter,
        )
    }

    /**
     * The presenter is passed in slots 3, 6, 16 and 18.
     */
    private val thirdStageAdapter by bind.stuff {
        ScreenAdapterV2(
            null,
            null,
            presenter,
            null,
            null,
            presenter,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            presenter,
            null,
            presenter
        )
    }

    /**
     * Each recycler has its own manager; scrollToPosition reads the first visible position from
     * the manager that matches the adapter, so the pairs must stay together.
     */
    private val firstLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    private val secondLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    private val thirdLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    /**
     * requireView throws if this is first used before the view exists, so only touch it from
     * onViewCreated onward.
     */
    private val createObjectBinding by bind.stuff {
        FragmentCreateObjectMainOldBinding.bind(requireView())
    }

    /**
     * Switches the children of stageAnimator by StageType key, sliding forward or back.
     */
    private val navigator by bind.stuff {
        ViewAnimatorSliderNavigator(createObjectBinding.stageAnimator)
    }

    /**
     * Dismissed and set to null in onPause, so no dialog outlives the paused screen.
     */
    private var choiceDialog: AlertDialog? = null


    /**
     * Recyclers are set up before the listeners, so adapters exist before any click can reach the
     * presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclers()
        createObjectBinding.topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_clear) {
            presenter.onClearClick()
        })
        createObjectBinding.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
        createObjectBinding.saveButtonV2.setOnClickListener {
            presenter.onSaveButtonClick()
        }
    }

    override fun clearFocus() {
        requireView().clearFocus()
    }

    /**
     * When isNext is true the navigator is not moved and the icon is left as is; only the subtitle
     * and button text change. Going back swaps the back arrow for a close icon.
     */
    override fun showFirstStage(isNext: Boolean, toolbarText: String) {
        if (!isNext) {
            navigator.backTo(StageType.FIRST.key)
            createObjectBinding.topBar.setNavigationIcon(R.drawable.ic_close)
        }
        createObjectBinding.topBar.setSubtitle(toolbarText)
        createObjectBinding.saveButtonV2.setText(resources.getString(R.string.shared_next))
        dropFocus()
    }

    /**
     * The second stage is reached forward from the first stage or back from the third, so both
     * directions are handled.
     */
    override fun showSecondStage(isNext: Boolean, toolbarText: String) {
        if (isNext) {
            navigator.forwardTo(StageType.SECOND.key)
        } else {
            navigator.backTo(StageType.SECOND.key)
        }
        createObjectBinding.topBar.setSubtitle(toolbarText)
        createObjectBinding.saveButtonV2.setText(resources.getString(R.string.shared_next))
        createObjectBinding.topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios)
        dropFocus()
    }

    /**
     * The third stage is reached only forward, and the button text changes from next to create.
     */
    override fun showThirdStage(toolbarText: String) {
        navigator.forwardTo(StageType.THIRD.key)
        createObjectBinding.topBar.setSubtitle(toolbarText)
        createObjectBinding.saveButtonV2.setText(resources.getString(R.string.shared_create))
        createObjectBinding.topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios)
        dropFocus()
    }

    /**
     * Each recycler gets its own manager and adapter, plus a touch listener that calls dropFocus
     * once per gesture.
     */
    private fun configureRecyclers() {
        with(createObjectBinding.stageOne.createObjectRecycler1) {
            layoutManager = firstLayoutManager
            adapter = firstStageAdapter

            // dropFocus runs once per gesture. The first DOWN or MOVE sets handled, later MOVEs
            // skip it, and UP or CANCEL resets it. Returning false leaves the event to the
            // recycler, so scrolling and item touches still work.
            setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View, event: MotionEvent): Boolean {

                    when (event.action) {
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> if (!handled) {
                            dropFocus()
                            handled = true
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            })
        }
        with(createObjectBinding.stageTwo.createObjectRecycler2) {
            layoutManager = secondLayoutManager
            adapter = secondStageAdapter

            // Same once-per-gesture rule as the first recycler, with its own handled flag.
            setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View, event: MotionEvent): Boolean {

                    when (event.action) {
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> if (!handled) {
                            dropFocus()
                            handled = true
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            })
        }
        with(createObjectBinding.stageThree.createObjectRecycler3) {
            layoutManager = thirdLayoutManager
            adapter = thirdStageAdapter

            // Same once-per-gesture rule, with a separate flag so gestures on different stages
            // don't share state.
            setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View, event: MotionEvent): Boolean {

                    when (event.action) {
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> if (!handled) {
                            dropFocus()
                            handled = true
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            })
        }
    }

    /**
     * The second-stage list is applied inside post, so it lands later than first- and third-stage
     * updates made in the same frame. Any other stage type is ignored.
     */
    override fun update(list: List<ScreenElement>, stageType: StageType) = when (stageType) {
        StageType.FIRST -> {
            firstStageAdapter.replaceItems(list, true, true)
        }
        StageType.SECOND -> {
            post {
                secondStageAdapter.replaceItems(list, true, true)
            }
        }
        StageType.THIRD ->
            thirdStageAdapter.replaceItems(list, true, true)
        else -> {
        }
    }

    /**
     * Unlike update, the second stage is replaced at once here, without post.
     */
    override fun updateWithoutBind(list: List<ScreenElement>, stageType: StageType) = when (stageType) {
        StageType.FIRST -> firstStageAdapter.replaceWithoutBind(list, true, true)
        StageType.SECOND -> secondStageAdapter.replaceWithoutBind(list, true, true)
        StageType.THIRD -> thirdStageAdapter.replaceWithoutBind(list, true, true)
        else -> Unit
    }

    /**
     * The stage picks its adapter, manager and recycler as one triple. The adapter turns the key
     * into a target position, using the current first visible row. An unknown stage gives null and
     * nothing scrolls.
     */
    override fun scrollToPosition(stageType: StageType, keyForScroll: ScreenElementKey) {
        when (stageType) {
            StageType.FIRST -> Triple(firstStageAdapter, firstLayoutManager, createObjectBinding.stageOne.createObjectRecycler1)
            StageType.SECOND -> Triple(secondStageAdapter, secondLayoutManager, createObjectBinding.stageTwo.createObjectRecycler2)
            StageType.THIRD -> Triple(thirdStageAdapter, thirdLayoutManager, createObjectBinding.stageThree.createObjectRecycler3)
            else -> null
        }?.let {
            val (adapter, manager, view) = it
            view.smoothScrollToPosition(adapter.getPositionForScroll(keyForScroll, manager.findFirstVisibleItemPosition()))
        }
    }

    /**
     * The chosen item is sent back together with the key, so the presenter knows which field the
     * choice belongs to.
     */
    override fun showSingleSelectorByType(
        type: CreateObjectSheetTypes,
        key: ScreenElementKey,
        options: List<Mnemonic>,
        selectedItem: Mnemonic,
    ) {
        showSingleSelectOptionsSheet(type.resId, options, selectedItem, onSuccess = { item ->
            presenter.onSelectedValueByType(item, key)
        })
    }

    override fun changeSaveButtonVisibility(isGone: Boolean) {
        createObjectBinding.saveButtonV2.setGone(isGone)
    }

    /**
     * State is cached before the dialog is dismissed, so the presenter saves even when the screen
     * is only paused.
     */
    override fun onPause() {
        super.onPause()
        presenter.saveStateToCache()
        choiceDialog?.dismiss()
        choiceDialog = null
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        this.showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    override fun fillAlert(ui: AlertUi) {
        createObjectBinding.alert.fill(ui)
    }

}
