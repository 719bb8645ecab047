/*
 * Shows the detail screen of a meeting or call event by turning presenter states into a loader, a
 * placeholder or a recycler list, switched by a ViewSwitcher. The two fragment arguments are read
 * through delegates and bound into the injector's module under the EventUid and EventTypeKey
 * names. onViewCreated wires the status buttons, the back action, the title and the recycler.
 * render then swaps views and refreshes the top bar for each state. User actions such as the
 * status buttons, the edit icon and a contact choice go back as presenter calls.
 */
package com.quararo.calendar.eventdetailedold.meetingcall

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
import com.core.models.data.calendar.edit.EventStatus
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.calendar.di.EventTypeKey
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.adapter.EventAdapter
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentMeetingCallEventDetailedOldBinding
import toothpick.config.Module

class MeetingCallEventFragment : BaseMvpFragment(), MeetingCallEventView {

    companion object {

        private const val EVENT_UID = "EVENT_UID"
        private const val EVENT_TYPE_KEY = "EVENT_TYPE_KEY"
        private const val DELAY_MS_2 = 2000L

        /**
         * Both values go into the arguments bundle, which the arg delegates below read back, so
         * they are still there when the system recreates the fragment.
         */
        fun newInstance(eventUid: String, eventTypeKey: String): MeetingCallEventFragment {
            val fragment = MeetingCallEventFragment()
            fragment.arguments = Bundle().apply {
                putString(EVENT_UID, eventUid)
                putString(EVENT_TYPE_KEY, eventTypeKey)
            }
            return fragment
        }
    }

    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var presenter: MeetingCallEventPresenter

    /**
     * The presenter is taken from the injection scope rather than constructed here, so it gets
     * whatever that scope's modules bind.
     */
    @ProvidePresenter(type = PresenterType.LOCAL)
    fun providePresenter(): MeetingCallEventPresenter =
        scope.getInstance(MeetingCallEventPresenter::class.java)

    /**
     * This lambda reads eventUid and eventTypeKey from the arguments, so the bundle from
     * newInstance must already be set when the injector runs.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(EventUid::class.java)
                .toInstance(PrimitiveWrapper(eventUid))
            bind(PrimitiveWrapper::class.java).withName(EventTypeKey::class.java)
                .toInstance(PrimitiveWrapper(eventTypeKey))
        })
    }

    /**
     * requireView() throws when no view exists, so this binding must not be first touched before
     * onCreateView returns or after the view is destroyed.
     */
    private val meetingCallEvent by bind.stuff {
        FragmentMeetingCallEventDetailedOldBinding.bind(requireView())
    }

    /**
     * These are the three views the switcher alternates between; showData, fillPlaceholder and
     * showLoader each pick one.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            meetingCallEvent.eventInfo,
            meetingCallEvent.placeholder,
            meetingCallEvent.loader
        )
    }

    /**
     * The presenter fills both adapter parameters.
     */
    private val eventAdapter by bind.stuff {
        EventAdapter(presenter, presenter)
    }

    private val eventUid by arg<String>(EVENT_UID)

    private val eventTypeKey by arg<String>(EVENT_TYPE_KEY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_meeting_call_event_detailed_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            // Each button ignores taps that come within 2000 ms of its last accepted tap, so a
            // quick double tap sends only one status change.
            meetingCallEvent.cancel.setOnClickListener(DELAY_MS_2) {
                presenter.onFinishClick(EventStatus.CANCELED)
            }
            meetingCallEvent.finish.setOnClickListener(DELAY_MS_2) {
                presenter.onFinishClick(EventStatus.FINISHED)
            }
            // This sets only the back action and the title; the edit icon and the status subtitle
            // are added later by configureTopBar(status) once content arrives.
            configureTopBar()
            configureRecycler()
        }
    }

    /**
     * Loading and Error both clear the top-bar items, so the edit icon exists only while Content
     * is shown.
     */
    override fun render(state: MeetingCallEventState) {
        when (state) {
            is MeetingCallEventState.Loading -> showLoader()
            is MeetingCallEventState.Content -> {
                configureTopBar(state.statusRes)
                // When canEditEvent is false, the status buttons and the edit icon are hidden
                // together.
                changeStatusButtons(state.canEditEvent)
                changeEditIconVisibility(state.canEditEvent)
                showData(state.elements)
            }
            is MeetingCallEventState.Error -> fillPlaceholder(state.uiData)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        meetingCallEvent.alert.fill(ui)
    }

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
            // The sheet reports the chosen index, which maps back to the phone string at the same
            // position in items.
            presenter.onContactSelected(items[it])
        }
    }

    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone)
    }

    fun showData(elements: List<ScreenElement>) {
        viewSwitcher.displayViews(meetingCallEvent.eventInfo)
        eventAdapter.replaceItems(elements)
    }

    private fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(meetingCallEvent.placeholder)
        meetingCallEvent.placeholder.fill(ui)
        // Calling setItems with no arguments empties the bar, which removes the edit icon.
        meetingCallEvent.topBar.setItems()
    }

    private fun showLoader() {
        viewSwitcher.display(meetingCallEvent.loader)
        meetingCallEvent.topBar.setItems()
    }

    private fun configureTopBar(status: Int) {
        meetingCallEvent.topBar.apply {
            setItems(TopBarItem.Icon(
                drawableRes = R.drawable.ic_edit,
                tint = ColorDesc.iconTool,
                onClickListener = {
                    presenter.editEvent()
                }
            ))
            // status is a string resource id that is resolved and then put into the shared_status
            // template.
            setSubtitle(getString(R.string.shared_status, getString(status)))
        }
    }

    private fun configureTopBar() {
        meetingCallEvent.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            // The event type is looked up by the raw key argument, and the title uses its string
            // resource.
            setTitle(CalendarEventType[eventTypeKey].stringRes)
        }
    }

    private fun changeStatusButtons(canEditEvent: Boolean) {
        meetingCallEvent.controlButtonsContainer.setGone(!canEditEvent)
    }

    private fun changeEditIconVisibility(canEditEvent: Boolean) {
        // Index 0 is the edit icon, the only item configureTopBar(status) adds. This depends on
        // that call running first, as it does in render.
        meetingCallEvent.topBar.decorateItemIcon(0) { setVisible(canEditEvent) }
    }

    private fun configureRecycler() {
        meetingCallEvent.eventInfo.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventAdapter
        }
    }

    // Ignores clicks that come sooner than [delay] ms after the last handled one
    private fun View.setOnClickListener(delay: Long, onClick: () -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the two buttons throttle separately. For
            // example, with a delay of 2000, a tap at 10000 ms is accepted and a tap at 11500 ms
            // is ignored.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
                // Only accepted taps move the window forward, so a run of ignored taps does not
                // extend it.
                lastClickTime = SystemClock.elapsedRealtime()
                onClick()
            }
        })
    }
}
