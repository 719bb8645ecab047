/*
 * Hosts a two-stage ticket form as an MVP view: the presenter drives it through EditTicketView
 * calls, and every user action is sent straight back to the presenter. Each EditTicketStage has
 * its own recycler, adapter and layout manager, and each stage-aware method picks that set by its
 * stage argument. The ticket and ticket-type ids come from the arguments written by newInstance
 * and are bound into the injection scope that supplies the presenter. Stage changes go through a
 * slider navigator over the stage animator, while a view switcher chooses among the loader,
 * placeholder, save button and stage animator.
 */
package com.quararo.ticketsries.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.selector.items.toSheetItem
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetSpace
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.viewanimamatornavigator.ViewAnimatorSliderNavigator
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.databinding.FragmentEditTicketBinding
import toothpick.ktp.binding.module

class EditTicketFragment : BaseMvpFragment(), EditTicketView {

    /**
     * Assigned by the presenters binder, which casts the presenter it is given to
     * EditTicketPresenter before storing it here.
     */
    @InjectPresenter
    lateinit var presenter: EditTicketPresenter

    /**
     * Builds the presenter from this fragment's injection scope, so it receives the ticket and
     * type ids bound by the injector below.
     */
    @ProvidePresenter
    fun providePresenter(): EditTicketPresenter = scope.getInstance(EditTicketPresenter::class.java)

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            module {
                // Both ids use the same PrimitiveWrapper type, so the TicketId and TicketTypeId
                // names are what keep the two bindings apart; the values come from the argument
                // delegates, so the arguments must already be set, as newInstance does.
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java).withName(TicketTypeId::class.java).toInstance(PrimitiveWrapper(ticketTypeId))
            }
        )
    }

    /**
     * Read from the arguments under the keys newInstance writes; both are Long, so the values must
     * be stored with putLong.
     */
    private val ticketId: Long by arg(ARGUMENT_TICKET_ID)
    private val ticketTypeId: Long by arg(ARGUMENT_TICKET_TYPE_ID)
    private val editTicket by bind.stuff { FragmentEditTicketBinding.bind(requireView()) }

    /**
     * Moves between stages by EditTicketStage keys; showCreateFirstStage and showCreateSecondStage
     * are its only users in this class.
     */
    private val navigator by bind.stuff { ViewAnimatorSliderNavigator(editTicket.stageAnimator) }

    /**
     * The presenter serves as every listener kind the adapter accepts, so each input, range,
     * switch, button, cell, segment and duplicate event from stage one reaches it.
     */
    private val firstStageAdapter by bind.stuff {
        ScreenAdapterV2(
            inputFieldListener = presenter,
            rangeFieldListener = presenter,
            switcherListener = presenter,
            buttonListener = presenter,
            cellListener = presenter,
            segmentedControlSwitcherListener = presenter,
            duplicatesListener = presenter
        )
    }
    /**
     * Kept apart from the stage-one adapter, so replacing one stage's list leaves the other
     * stage's items in place.
     */
    private val secondStageAdapter by bind.stuff {
        ScreenAdapterV2(
            inputFieldListener = presenter,
            rangeFieldListener = presenter,
            switcherListener = presenter,
            buttonListener = presenter,
            cellListener = presenter,
            segmentedControlSwitcherListener = presenter,
            duplicatesListener = presenter
        )
    }

    /**
     * Each stage keeps its own layout manager, and scrollToPosition asks it for the first visible
     * item.
     */
    private val firstStageLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }
    private val secondStageLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }

    /**
     * These are the four views the switcher chooses among; showLoader, showTicketError and
     * showContent each pass a subset of them.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                editTicket.loader,
                editTicket.placeholder,
                editTicket.saveButton,
                editTicket.stageAnimator
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_edit_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation icon and the system back press both call presenter.onBackClick, so both
        // paths share one handler.
        editTicket.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        configureRecycler()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() = presenter.onBackClick()

    /**
     * For a new ticket only the title is set here, because showCreateFirstStage and
     * showCreateSecondStage set the button text for each stage; for an existing ticket the button
     * reads save. In both cases a click calls presenter.onSaveClick.
     */
    override fun configureMainComponents(isCreatedTicket: Boolean) {
        with(editTicket) {

            if (isCreatedTicket) topBar.setTitle(R.string.edit_create_ticket)
            else {
                topBar.setTitle(R.string.shared_editing)
                saveButton.setText(R.string.shared_save)
            }
            saveButton.setOnClickListener {
                presenter.onSaveClick()
            }
        }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        editTicket.saveButton.setGone(!visible)
    }

    /**
     * Picks the layout manager and recycler for the stage. Example: with first visible item 5,
     * position 10 becomes 12, while position 3 or 5 is used unchanged, because only a target past
     * the first visible item is shifted.
     */
    override fun scrollToPosition(position: Int, currentStage: EditTicketStage) {
        val recyclerData = when (currentStage) {
            EditTicketStage.STAGE_FIRST -> {
                Pair(firstStageLayoutManager, editTicket.stageOne.createTicketRecycler1)
            }
            EditTicketStage.STAGE_SECOND -> {
                Pair(secondStageLayoutManager, editTicket.stageTwo.createTicketRecycler2)
            }
        }
        // When scrolling forward, overshoot a little so the target item is not left at the bottom edge
        val shift = 2
        val correctedPosition = if (position > recyclerData.first.findFirstVisibleItemPosition()) position + shift else position
        recyclerData.second.smoothScrollToPosition(correctedPosition)
    }

    /**
     * The sheet options are mapped from items in the same order, so the index the sheet returns
     * points back into items.
     */
    override fun openContacts(items: List<ClientContactsItem>) = showSingleCellSelectSheet(
        title = R.string.shared_contacts,
        options = items.map { it.toSheetItem() },
        onSuccess = { presenter.onContactSelected(items[it]) }
    )

    private fun configureRecycler() {
        editTicket.stageOne.createTicketRecycler1.apply {
            layoutManager = firstStageLayoutManager
            adapter = firstStageAdapter
            // A zero change duration makes updated items redraw without the change animation.
            itemAnimator?.changeDuration = 0
            // Hides the keyboard and drops focus once per gesture. DOWN or the first MOVE fires
            // it, and later MOVEs are ignored until UP or CANCEL resets the flag. Returning false
            // lets the recycler still scroll and deliver clicks.
            setOnTouchListener(object : View.OnTouchListener {
                private var isTriggered = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (!isTriggered) {
                            hideSoftKeyboard()
                            dropFocus()
                            isTriggered = true
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTriggered = false
                    }
                    return false
                }
            })
        }

        editTicket.stageTwo.createTicketRecycler2.apply {
            layoutManager = secondStageLayoutManager
            adapter = secondStageAdapter
            itemAnimator?.changeDuration = 0
            // Handles gestures the same way as stage one; each anonymous listener has its own
            // isTriggered flag, so the two recyclers never share that state.
            setOnTouchListener(object : View.OnTouchListener {
                private var isTriggered = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (!isTriggered) {
                            hideSoftKeyboard()
                            dropFocus()
                            isTriggered = true
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTriggered = false
                    }
                    return false
                }
            })
        }
    }

    override fun tryToCall(phone: String) = requireContext().tryToCall(phone)

    override fun tryOpenLink(link: String) = requireContext().tryOpenUrlLink(link)

    override fun clearFocus() = dropFocus()

    /**
     * Shows the stage animator and the save button together, unlike showLoader and
     * showTicketError, which each display a single view.
     */
    override fun showContent() = viewSwitcher.displayViews(
        editTicket.stageAnimator,
        editTicket.saveButton
    )

    override fun setTopbarItem() {
        editTicket.topBar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_clear,
                onClickListener = { presenter.onClearClick() }
            )
        )
    }

    /**
     * Sends the list to the given stage's adapter through replaceWithoutBind, while
     * setDataWithBind below uses replaceItems without diffing; the caller decides which path runs.
     */
    override fun setData(list: List<ScreenElement>, currentStage: EditTicketStage) {
        val adapter = when (currentStage) {
            EditTicketStage.STAGE_FIRST -> firstStageAdapter
            EditTicketStage.STAGE_SECOND -> secondStageAdapter
        }
        adapter.replaceWithoutBind(list, true, true)
    }

    override fun setDataWithBind(list: List<ScreenElement>, currentStage: EditTicketStage) {
        val adapter = when (currentStage) {
            EditTicketStage.STAGE_FIRST -> firstStageAdapter
            EditTicketStage.STAGE_SECOND -> secondStageAdapter
        }
        adapter.replaceItems(list, withDiff = false)
    }

    /**
     * With isNext false, the navigator goes back to stage one and the icon becomes a close icon;
     * with isNext true, nothing navigates and the icon stays as it is. The subtitle, the next
     * label and hiding the keyboard apply in both cases.
     */
    override fun showCreateFirstStage(isNext: Boolean, toolbarText: String) {
        editTicket.apply {
            if (!isNext) {
                navigator.backTo(EditTicketStage.STAGE_FIRST.key)
                topBar.setNavigationIcon(R.drawable.ic_close)
            }
            topBar.setSubtitle(toolbarText)
            saveButton.setText(resources.getString(R.string.shared_next))
            requireView().hideSoftKeyboard()
        }
    }

    /**
     * Slides forward to stage two, labels the button create and switches the icon to a back arrow,
     * reversing what showCreateFirstStage does with isNext false.
     */
    override fun showCreateSecondStage(toolbarText: String) {
        navigator.forwardTo(EditTicketStage.STAGE_SECOND.key)
        with(editTicket) {
            topBar.setSubtitle(toolbarText)
            saveButton.setText(resources.getString(R.string.shared_create))
            topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios)
            requireView().hideSoftKeyboard()
        }
    }

    /**
     * Offers the four operation types in this fixed order and passes the chosen one to
     * presenter.onOperationTypeSelected.
     */
    override fun showOperationTypeSelector(selected: TicketType) = showSingleSelectOptionsSheetSpace(
        title = R.string.shared_type_of_transaction,
        options = listOf(
            TicketType.SELL,
            TicketType.BUY,
            TicketType.RENT_OUT,
            TicketType.RENT
        ),
        selected = selected,
        onSuccess = { ticketType ->
            presenter.onOperationTypeSelected(ticketType)
        }
    )

    override fun showSingleSimpleSelectorByType(
        type: Pair<String, List<SheetSelectorParamsItem>>,
        key: ScreenElementKey,
        selectedId: Int
    ) {
        // Finds the preselected index by id. Example: ids 4, 7 and 9 with selectedId 7 give index
        // 1; selectedId 5 gives -1, which takeIf turns into null and orZero into 0, so the first
        // item is preselected.
        val (title, items, selectedIndex) = type.run {
            Triple(first, second, second.indexOfFirst { it.id == selectedId.toLong() })
        }
        // The chosen index is turned back into that item's id, with a null id sent as zero, and
        // passed to the presenter along with the element key.
        showSingleCellSelectSheet(
            title = title,
            options = items,
            selected = selectedIndex.takeIf { it >= 0 }.orZero(),
            isRadio = true,
            onSuccess = { index: Int ->
                presenter.onSelectedSimpleSelectValue(
                    selectedItem = items[index].id.orZero(),
                    key = key
                )
            }
        )
    }

    override fun showMultiSimpleSelectorByType(
        type: Pair<String, List<SheetSelectorParamsItem>>,
        key: ScreenElementKey,
        selectedIds: List<Long>
    ) {
        // Turns the selected ids into list indices. Example: item ids 4, 7 and 9 with selectedIds
        // 9 and 4 give indices 0 and 2; ids not in the list are ignored. The sheet's result goes
        // to the presenter unchanged.
        val (title, items) = type
        showMultiSelectOptionsSheetSpace(
            title = title, options = items,
            selected = items.mapIndexedNotNull { index, item -> if (selectedIds.contains(item.id)) index else null },
            onSuccess = { presenter.onSelectedSimpleSelectValues(it, key = key) }
        )
    }

    override fun showBooleanSimpleSelectorByType(
        type: Pair<String, List<SheetSelectorParamsItem>>,
        key: ScreenElementKey,
        selectedName: String
    ) {
        // Matches the current value by item text rather than id, with the same fallback to index 0
        // when no text matches; the presenter receives the raw index, not an id.
        val (title, items, selectedIndex) = type.run {
            Triple(first, second, second.indexOfFirst { it.text == selectedName })
        }
        showSingleCellSelectSheet(
            title = title,
            options = items,
            selected = selectedIndex.takeIf { it >= 0 }.orZero(),
            isRadio = true,
            onSuccess = { index: Int ->
                presenter.onSelectedBooleanSimpleSelectValue(
                    index = index,
                    key = key
                )
            }
        )
    }

    /**
     * Takes its options from ObjectClass.createClass and passes the choice to
     * presenter.onEstateClassSelected.
     */
    override fun showEstateClassSelector(selected: ObjectClass) = showSingleSelectOptionsSheetSpace(
        title = R.string.shared_by_class,
        options = ObjectClass.createClass,
        selected = selected,
        onSuccess = { estateClass ->
            presenter.onEstateClassSelected(estateClass)
        }
    )

    override fun showLoader() = viewSwitcher.display(editTicket.loader)

    /**
     * Makes the placeholder visible first, then fills it with the network-error or service-error
     * variant according to isNetworkError; both variants are given the presenter.
     */
    override fun showTicketError(error: Throwable) {
        viewSwitcher.display(editTicket.placeholder)
        if (error.isNetworkError()) {
            editTicket.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            editTicket.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun fillAlert(ui: AlertUi) = editTicket.alert.fill(ui)

    /**
     * Shows members by title, with a null title shown as an empty string. The chosen text is
     * mapped back with first, so members sharing a title resolve to the earliest one, and first
     * throws if no title matches.
     */
    override fun showDealMemberSelector(selected: String, items: List<DealsMembers>) {
        showSingleSelectOptionsSheet(
            title = R.string.shared_deal_member,
            options = items.map { it.title.orEmpty() },
            selected = selected,
            onSuccess = { dealMember: CharSequence ->
                presenter.onDealMemberSelected(items.first { it.title.orEmpty() == dealMember.toString() })
            }
        )
    }

    companion object {

        private const val ARGUMENT_TICKET_ID = "ARGUMENT_TICKET_ID"
        private const val ARGUMENT_TICKET_TYPE_ID = "ARGUMENT_TICKET_TYPE_ID"

        /**
         * Stores both ids under the keys the arg delegates read, so the delegates and the injector
         * bindings can find them.
         */
        fun newInstance(ticketId: Long, ticketTypeId: Long) = EditTicketFragment().apply {
            arguments = Bundle().apply {
                putLong(ARGUMENT_TICKET_ID, ticketId)
                putLong(ARGUMENT_TICKET_TYPE_ID, ticketTypeId)
            }
        }
    }
}
