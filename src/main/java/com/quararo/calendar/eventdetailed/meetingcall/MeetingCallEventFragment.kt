/*
 * Shows one call or meeting event and sends the user's actions to MeetingCallEventPresenter.
 * newInstance puts the uid and type id into the arguments, and the injector binds them into the
 * fragment's Toothpick scope, which is where providePresenter gets the presenter. The presenter
 * sends MeetingCallEventState values to render, which picks the loader, the list or the
 * placeholder through viewSwitcher and sets up the top bar. Taps on cancel, finish, back, the edit
 * icon and list rows go back to the presenter, and the presenter answers with the one-shot
 * openContactsSheet and tryToCall.
 */
package com.quararo.calendar.eventdetailed.meetingcall

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.calendar.edit.EventStatus
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.calendar.di.EventTypeId
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.adapter.EventAdapter
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentMeetingCallEventDetailedBinding
import toothpick.config.Module

/**
 * A call or meeting of the space calendar: its rows, the cancel and finish buttons for the
 * organizer of a planned event, and the edit icon.
 */
class MeetingCallEventFragment : BaseMvpFragment(), MeetingCallEventView {

    companion object {

        /**
         * newInstance writes these argument keys and the arg delegates read them, so both sides
         * must use the same keys.
         */
        private const val EVENT_UID = "EVENT_UID"
        private const val EVENT_TYPE_ID = "EVENT_TYPE_ID"
        /**
         * Minimum gap, in milliseconds, between two handled taps on the cancel button or on the
         * finish button.
         */
        private const val DELAY_MS_2 = 2000L

        fun newInstance(eventUid: String, eventTypeId: Long): MeetingCallEventFragment =
            MeetingCallEventFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_UID, eventUid)
                    putLong(EVENT_TYPE_ID, eventTypeId)
                }
            }
    }

    /**
     * LOCAL type ties the presenter to this fragment's own MVP delegate instead of sharing it
     * between screens.
     */
    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var presenter: MeetingCallEventPresenter

    /**
     * The presenter is resolved from the fragment scope, so it can inject the EventUid and
     * EventTypeId wrappers bound below.
     */
    @ProvidePresenter(type = PresenterType.LOCAL)
    fun providePresenter(): MeetingCallEventPresenter =
        scope.getInstance(MeetingCallEventPresenter::class.java)

    /**
     * These bindings read the uid and the type id from the arguments, so the fragment must be
     * created with newInstance.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Both bindings have the same PrimitiveWrapper type, so the EventUid and EventTypeId
            // name qualifiers are the only way to tell them apart.
            bind(PrimitiveWrapper::class.java).withName(EventUid::class.java)
                .toInstance(PrimitiveWrapper(eventUid))
            bind(PrimitiveWrapper::class.java).withName(EventTypeId::class.java)
                .toInstance(PrimitiveWrapper(eventTypeId))
        })
    }

    /**
     * The binding is made from requireView(), so it must not be read before onCreateView has
     * returned a view.
     */
    private val meetingCallEvent by bind.stuff {
        FragmentMeetingCallEventDetailedBinding.bind(requireView())
    }

    /**
     * display is only ever passed one of these three views: the list, the placeholder or the
     * loader.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(meetingCallEvent.eventInfo, meetingCallEvent.placeholder, meetingCallEvent.loader)
    }

    private val eventAdapter by bind.stuff { EventAdapter(presenter, presenter) }

    private val eventUid by arg<String>(EVENT_UID)

    private val eventTypeId by arg<Long>(EVENT_TYPE_ID)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_meeting_call_event_detailed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button has its own timer, so cancel and finish are throttled separately.
        meetingCallEvent.cancel.setOnClickListener(DELAY_MS_2) {
            // Both buttons call the same presenter method, and only the status differs: CANCELED
            // or SUCCESS.
            presenter.onFinishClick(EventStatus.CANCELED)
        }
        meetingCallEvent.finish.setOnClickListener(DELAY_MS_2) {
            presenter.onFinishClick(EventStatus.SUCCESS)
        }
        meetingCallEvent.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            // The title comes from the EventType looked up by the type id in the arguments.
            setTitle(EventType[eventTypeId].res)
        }
        meetingCallEvent.eventInfo.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventAdapter
        }
    }

    override fun render(state: MeetingCallEventState) {
        when (state) {
            is MeetingCallEventState.Loading -> showLoader()
            is MeetingCallEventState.Content -> {
                configureTopBar(state.statusRes)
                // The cancel and finish buttons are hidden for users who cannot edit the event.
                meetingCallEvent.controlButtonsContainer.setGone(!state.canEditEvent)
                // Index 0 is the edit icon, the only item configureTopBar sets.
                meetingCallEvent.topBar.decorateItemIcon(0) { setVisible(state.canEditEvent) }
                showData(state.elements)
            }
            is MeetingCallEventState.Error -> fillPlaceholder(state.uiData)
        }
    }

    override fun fillAlert(ui: AlertUi) = meetingCallEvent.alert.fill(ui)

    override fun openContactsSheet(items: List<String>) {
        showSingleCellSelectSheet(
            title = R.string.shared_contacts,
            options = items.map {
                SheetSelectorParamsItem(
                    text = it,
                    leftIcon = R.drawable.ic_call,
                    leftIconColor = ColorDesc.accentNormal
                )
            }
        ) {
            // The rows are mapped from items in the same order, so the index picks the number.
            presenter.onContactSelected(items[it])
        }
    }

    /**
     * Runs once for each presenter command, and the context extension does the actual dialing.
     */
    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone)
    }

    private fun showData(elements: List<ScreenElement>) {
        // The list is shown first and then filled, so that any loader or placeholder that was
        // visible is replaced.
        viewSwitcher.display(meetingCallEvent.eventInfo)
        eventAdapter.replaceItems(elements)
    }

    private fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(meetingCallEvent.placeholder)
        meetingCallEvent.placeholder.fill(ui)
        // No edit icon while an error is shown.
        meetingCallEvent.topBar.setItems()
    }

    private fun showLoader() {
        viewSwitcher.display(meetingCallEvent.loader)
        // Clearing the items removes the edit icon while loading, and configureTopBar adds it back
        // when Content arrives.
        meetingCallEvent.topBar.setItems()
    }

    private fun configureTopBar(status: Int) {
        meetingCallEvent.topBar.apply {
            // setItems replaces all top bar items, so the edit icon is never added twice across
            // repeated renders.
            setItems(TopBarItem.Icon(R.drawable.ic_edit, ColorDesc.iconTool) { presenter.editEvent() })
            // status is a string resource id, formatted into the shared_status text.
            setSubtitle(getString(R.string.shared_status, getString(status)))
        }
    }

    // Ignores clicks that come sooner than [delay] ms after the last handled one
    private fun View.setOnClickListener(delay: Long, onClick: () -> Unit) {
        // Each call makes a new listener that keeps its own lastClickTime, which starts at 0.
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Example: a tap at 10000 ms is handled, and a tap at 11500 ms is dropped because
                // 1500 < 2000. A dropped tap does not update lastClickTime, so a tap at 12000 ms
                // is handled.
                if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
                lastClickTime = SystemClock.elapsedRealtime()
                onClick()
            }
        })
    }
}
