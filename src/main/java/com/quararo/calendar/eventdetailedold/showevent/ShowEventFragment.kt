/*
 * Shows the details of one event. The event uid comes from the fragment arguments and is put into
 * a Toothpick module, and the presenter is taken from that scope. The presenter drives the screen
 * by calling render with Loading, Content or Error, plus one-off commands for map choice, the
 * contacts sheet and phone calls. Views are reached through a lazily created view binding, and a
 * ViewSwitcher decides which content areas are visible. User input goes back to the presenter
 * through click listeners and through the adapter, which gets the presenter for all three of its
 * callbacks.
 */
package com.quararo.calendar.eventdetailedold.showevent

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.adapter.EventAdapter
import com.quararo.shows.business.CriteriaType
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentShowEventDetailedOldBinding

import toothpick.config.Module

class ShowEventFragment : BaseMvpFragment(), ShowEventView {
    companion object {
        private const val EVENT_UID = "EVENT_UID"

        /**
         * The uid is stored in the arguments under EVENT_UID, so eventUid can read it back later.
         */
        fun newInstance(eventUid: String): ShowEventFragment {
            return ShowEventFragment().also {
                it.arguments = Bundle().apply {
                    putString(EVENT_UID, eventUid)
                }
            }
        }
    }

    /**
     * Read lazily, on first use by the injector module. If the argument is missing, this throws
     * with the key and class name in the message.
     */
    private val eventUid by lazy {
        arguments?.get(EVENT_UID) as String? ?: throw NullPointerException(
            "No argument for key [$EVENT_UID] in ${this::class.java.simpleName}"
        )
    }

    lateinit var presenter: ShowEventPresenter

    /**
     * Calls requireView, so touching this before onCreateView has returned a view throws
     * IllegalStateException.
     */
    private val showEvent by bind.stuff { FragmentShowEventDetailedOldBinding.bind(requireView()) }
    /**
     * Groups the list, placeholder, loader and buttons container, so that Loading, Content and
     * Error each pick which of them are displayed.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            showEvent.eventInfo, showEvent.placeholder,
            showEvent.loader, showEvent.controlButtonsContainer
        )
    }

    /**
     * Reads the lateinit presenter on first access, so the presenter must already be bound before
     * configureRecycler runs in onViewCreated.
     */
    private val eventAdapter by bind.stuff { EventAdapter(presenter, presenter, presenter) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_show_event_detailed_old, container, false)

    /**
     * Called from the binder's providePresenter. The scope holds the EventUid binding installed by
     * the injector below.
     */
    fun providePresenter(): ShowEventPresenter = scope.getInstance(ShowEventPresenter::class.java)

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            // Makes the uid injectable under the EventUid name. Building this module reads
            // eventUid and therefore the arguments.
            bind(PrimitiveWrapper::class.java).withName(EventUid::class.java).toInstance(PrimitiveWrapper(eventUid))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showEvent.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        // Taps repeated within 2 seconds are ignored
        showEvent.cancel.setOnClickListener(object : View.OnClickListener {
            // Each button keeps its own timestamp, so a tap on cancel does not block a quick tap
            // on finish.
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // Example: a tap at 10000 ms is accepted. A tap at 11500 ms is dropped because the
                // gap is 1500 ms. A tap at 12100 ms passes because the gap is 2100 ms.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onFinishClick(CriteriaType.CANCEL)
            }
        })
        showEvent.finish.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onFinishClick(CriteriaType.DONE)
            }
        })

        configureRecycler()
    }

    override fun render(state: ShowEventState) {
        when (state) {
            is ShowEventState.Loading -> showLoader()
            is ShowEventState.Content -> {
                showData(state.elements)
                configureTopBar(state.statusRes)
                // Runs after showData has shown the buttons container, so a false canEditEvent
                // hides it again.
                changeStatusButtons(state.canEditEvent)
                // Must follow configureTopBar, which puts the edit icon at index 0.
                changeEditIconVisibility(state.canEditEvent)
            }
            is ShowEventState.Error -> fillPlaceholder(state.uiData)
        }
    }

    override fun showMapSelector() {
        val mapTypes = MapType.mainTypes
        // The cells keep the order of mapTypes, so the selected position indexes straight back
        // into that list.
        val params = mapTypes.map { it.toBottomSheetCellItem() }
        showSingleCellSelectSheet(
            R.string.shared_select_map,
            params
        ) { position -> presenter.onSelectMapType(mapTypes[position]) }
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    override fun openContactsSheet(items: List<String>) {
        // One cell per phone string, in the same order, so items[position] is the tapped entry.
        val params = items.map {
            SheetSelectorParamsItem(
                text = it,
                leftIcon = R.drawable.ic_call,
                leftIconColor = ColorDesc.accentNormal
            )
        }
        showSingleCellSelectSheet(
            R.string.shared_contacts,
            params
        ) { position -> presenter.onContactSelected(items[position]) }
    }

    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone)
    }

    fun showData(elements: List<ScreenElement>) {
        viewSwitcher.displayViews(showEvent.eventInfo, showEvent.controlButtonsContainer)
        eventAdapter.replaceItems(elements)
    }

    private fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(showEvent.placeholder)
        showEvent.placeholder.fill(ui)
        // Passes no top bar items, unlike Content, which adds the edit icon.
        showEvent.topBar.setItems()
    }

    private fun showLoader() {
        viewSwitcher.display(showEvent.loader)
        showEvent.topBar.setItems()
    }

    private fun configureTopBar(statusRes: Int) = with(showEvent.topBar) {
        setItems(
            TopBarItem.Icon(
                R.drawable.ic_edit,
                ColorDesc.iconTool
            ) { presenter.onEditClick() }
        )
        // Formats the subtitle by putting the localized status text into the shared status
        // template.
        setSubtitle(getString(R.string.shared_status, getString(statusRes)))
    }

    private fun configureRecycler() = with(showEvent.eventInfo) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = eventAdapter
    }

    private fun changeStatusButtons(canEditEvent: Boolean) {
        // Gone when editing is not allowed, which hides both the cancel and finish buttons.
        showEvent.controlButtonsContainer.setGone(!canEditEvent)
    }

    private fun changeEditIconVisibility(canEditEvent: Boolean) {
        // Index 0 is the edit icon that configureTopBar sets as the only item.
        showEvent.topBar.decorateItemIcon(0) {
            setVisible(canEditEvent)
        }
    }
}
