/*
 * Shows the details of one event and forwards the user's actions to a presenter. The event uid
 * arrives in the fragment arguments and is bound into a Toothpick module under the EventUid
 * qualifier. The presenter pushes ShowEventState values into render. render uses a ViewSwitcher to
 * show the event list, the error placeholder or the loader. In the Content state it also sets up
 * the top bar, the status subtitle and the cancel and finish buttons. Through the view interface,
 * the presenter also asks the fragment to open the map selector, the contacts sheet, an external
 * map or a phone call.
 */
package com.quararo.calendar.eventdetailed.showevent

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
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
import com.dorroro.calendar.databinding.FragmentShowEventDetailedBinding
import toothpick.config.Module

class ShowEventFragment : BaseMvpFragment(), ShowEventView {

    @InjectPresenter
    lateinit var presenter: ShowEventPresenter

    @ProvidePresenter
    fun providePresenter(): ShowEventPresenter = scope.getInstance(ShowEventPresenter::class.java)

    /**
     * Reads the same "EVENT_UID" key that newInstance writes, so the two strings must stay
     * identical.
     */
    private val eventUid: String by arg("EVENT_UID")
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Wraps the uid in PrimitiveWrapper and names it with EventUid, so the scope can
            // inject this plain String by qualifier.
            bind(PrimitiveWrapper::class.java).withName(EventUid::class.java).toInstance(PrimitiveWrapper(eventUid))
        })
    }

    private val showEvent by bind.stuff { FragmentShowEventDetailedBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        with(showEvent) {
            // The switcher holds the list, placeholder and loader; each render branch picks one of
            // them through display.
            ViewSwitcher(*arrayOf(eventInfo, placeholder, loader))
        }
    }
    private val eventAdapter by bind.stuff {
        // The same presenter object fills all three constructor parameters of the adapter.
        EventAdapter(presenter, presenter, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_show_event_detailed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(showEvent) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            // Repeated clicks within two seconds are ignored
            cancel.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    // The timestamp starts at 0 and elapsedRealtime counts from boot, so the first
                    // tap normally passes. Ignored taps do not update the timestamp. For example,
                    // taps at 10000, 11500 and 12100 ms: the second is dropped (1500 < 2000) and
                    // the third passes (2100).
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()

                    presenter.onFinishClick(CriteriaType.CANCEL)
                }
            })
            // The finish button has its own listener object and timestamp, so a tap on cancel does
            // not block finish.
            finish.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onFinishClick(CriteriaType.DONE)
                }
            })

            configureRecycler()
        }
    }

    override fun render(state: ShowEventState) = when (state) {
        is ShowEventState.Loading -> showLoader()
        is ShowEventState.Content -> {
            // configureTopBar must run before changeEditIconVisibility, because the latter
            // decorates item 0, which configureTopBar has just set as the edit icon.
            showData(state.elements)
            configureTopBar(state.statusRes)
            changeStatusButtons(state.canEditEvent)
            changeEditIconVisibility(state.canEditEvent)
        }
        is ShowEventState.Error -> fillPlaceholder(state.uiData)
    }

    override fun showMapSelector() {
        // The list is captured once so the index returned by the sheet maps into the same list
        // that was shown.
        val mapTypes = MapType.mainTypes
        showSingleCellSelectSheet(
            title = R.string.shared_select_map,
            options = mapTypes.map { it.toBottomSheetCellItem() }) { index ->
            presenter.onSelectMapType(mapTypes[index])
        }
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        mapHelper.openMap(requireContext())
    }

    override fun openContactsSheet(items: List<String>) {
        val sheetItems = items.map {
            SheetSelectorParamsItem(
                text = it,
                leftIcon = R.drawable.ic_call,
                leftIconColor = ColorDesc.accentNormal
            )
        }
        // map keeps the order, so the sheet index also indexes the original phone strings.
        showSingleCellSelectSheet(R.string.shared_contacts, sheetItems) { index ->
            presenter.onContactSelected(items[index])
        }
    }

    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone)
    }

    fun showData(elements: List<ScreenElement>) {
        viewSwitcher.display(showEvent.eventInfo)
        eventAdapter.replaceItems(elements)
    }

    private fun fillPlaceholder(uiData: PlaceholderUiData) {
        viewSwitcher.display(showEvent.placeholder)
        with(showEvent.placeholder) { fill(uiData) }
        // Calling setItems with no items drops the edit icon, so editing is not offered while an
        // error is shown.
        showEvent.topBar.setItems()
    }

    private fun showLoader() {
        viewSwitcher.display(showEvent.loader)
        // The top bar is reset the same way while loading.
        showEvent.topBar.setItems()
    }

    private fun configureTopBar(statusRes: Int) {
        with(showEvent.topBar) {
            setItems(TopBarItem.Icon(R.drawable.ic_edit,
                                     ColorDesc.iconTool) { presenter.onEditClick() })
            // -1 means the event has no status to show
            if (statusRes != -1) {
                setSubtitle(getString(R.string.shared_status, getString(statusRes)))
            }
        }
    }

    private fun configureRecycler() {
        with(showEvent.eventInfo) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventAdapter
        }
    }

    private fun changeStatusButtons(canEditEvent: Boolean) {
        with(showEvent.controlButtonsContainer) {
            // The cancel and finish buttons are hidden when the event cannot be edited.
            setGone(!canEditEvent)
        }
    }

    private fun changeEditIconVisibility(canEditEvent: Boolean) {
        // Index 0 is the edit icon, the only item set in configureTopBar.
        showEvent.topBar.decorateItemIcon(0) { setVisible(canEditEvent) }
    }

    companion object {
        /**
         * Arguments are set before the fragment is attached, so eventUid can be read when the
         * injector runs.
         */
        fun newInstance(eventUid: String) = ShowEventFragment().apply {
            arguments = Bundle().apply { putString("EVENT_UID", eventUid) }
        }
    }
}
