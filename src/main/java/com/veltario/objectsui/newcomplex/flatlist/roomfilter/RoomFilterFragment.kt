/*
 * Shows a room filter as a dialog whose list of screen elements is filled and updated by
 * RoomFilterPresenter through the RoomFilterView methods. The city and office ids given to
 * newInstance are read back from the arguments and bound as named PrimitiveWrapper instances in a
 * Toothpick module, and the presenter is taken from that scope. The adapter sends radio, range,
 * switcher and cell events to the presenter. The top bar sends back and clear clicks to it, and
 * the done button calls onSearch behind a two-second guard. Touching the list hides the soft
 * keyboard.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentRoomFilterBinding
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.OfficeId
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import toothpick.config.Module

class RoomFilterFragment : BaseMvpDialogFragment(), RoomFilterView {

    /**
     * Assigned by the presenters binder from the instance that providePresenter returns. Reading
     * it before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: RoomFilterPresenter
    fun providePresenter() = scope.getInstance(RoomFilterPresenter::class.java)

    /**
     * Both ids are read lazily from the arguments that newInstance sets. A missing key throws
     * NullPointerException on first access, for example when the module below is constructed.
     */
    private val cityId: Long by lazy { arguments?.get(ARG_CITY_ID) as Long? ?: throw NullPointerException("No argument for key [$ARG_CITY_ID] in ${this::class.java.simpleName}") }
    private val officeId: Long by lazy { arguments?.get(ARG_OFFICE_ID) as Long? ?: throw NullPointerException("No argument for key [$ARG_OFFICE_ID] in ${this::class.java.simpleName}") }

    /**
     * Binds the two ids under the CityId and OfficeId qualifiers so that the presenter resolved
     * from this scope can receive them.
     */
    override val injector = ToothpickInjector {
        installModules(object : Module() {
            init {
                bind(PrimitiveWrapper::class.java).withName(CityId::class.java).toInstance(PrimitiveWrapper(cityId))
                bind(PrimitiveWrapper::class.java).withName(OfficeId::class.java).toInstance(PrimitiveWrapper(officeId))
            }
        })
    }

    /**
     * Every listener slot is the presenter, so the presenter must already be bound when
     * configureRecycler first reads this adapter.
     */
    private val filterAdapter by bind.stuff { ScreenAdapterV2(radioCellListener = presenter, rangeFieldListener = presenter, switcherListener = presenter, cellListener = presenter) }
    /**
     * Uses requireView, so it can only be read after onCreateView has returned the inflated
     * layout.
     */
    private val roomFilter by bind.stuff { FragmentRoomFilterBinding.bind(requireView()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_room_filter, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()

        roomFilter.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            setItems(
                    TopBarItem.TextButtonRes(
                            R.string.shared_clear,
                            onClickListener = { presenter.onClearClick() }
                    )
            )
        }

        // Ignores repeated clicks that come within the interval
        roomFilter.doneAction.setOnClickListener(object : View.OnClickListener {
            // Example: a click at 10000 ms is handled. One at 11500 ms (1500 elapsed) is dropped,
            // and one at 12100 ms (2100 elapsed) is handled. Starting from 0 lets the first click
            // through once uptime passes two seconds.
            private val MIN_CLICK_INTERVAL = 2000L
            private var mLastClickTime: Long = 0

            override fun onClick(v: View?) {
                val currentClickTime = SystemClock.elapsedRealtime()
                val elapsedTime = currentClickTime - mLastClickTime
                if (elapsedTime < MIN_CLICK_INTERVAL) return

                // Only accepted clicks reset the timer, so dropped clicks do not extend the wait.
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onSearch()
            }
        })
    }

    override fun setData(list: List<ScreenElement>) {
        // Differs from setDataWithBind only in calling replaceWithoutBind instead of replaceItems,
        // with the same two flags.
        filterAdapter.replaceWithoutBind(list, true, true)
    }

    override fun setDataWithBind(list: List<ScreenElement>) {
        filterAdapter.replaceItems(list, true, true)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        roomFilter.doneAction.setGone(visible)
    }

    override fun clearFocus() {
        dropFocus()
    }

    private fun configureRecycler() = roomFilter.recycler.apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = filterAdapter
        // Hides the keyboard once per touch gesture
        setOnTouchListener(object : View.OnTouchListener {
            // Set by the first DOWN or MOVE and cleared only on UP or CANCEL, so the keyboard is
            // hidden at most once between those events.
            private var handled = false
            // Returning false leaves the event unconsumed, so the RecyclerView's own touch
            // handling, scrolling included, still runs.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        if (!handled) {
                            hideSoftKeyboard()
                            handled = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                }
                return false
            }
        })
    }


    companion object {
        private const val ARG_CITY_ID = "CITY_ID"
        private const val ARG_OFFICE_ID = "OFFICE_ID"

        /**
         * Stores both ids under the private keys that the lazy properties read. A fragment created
         * without these arguments fails on first id access.
         */
        fun newInstance(cityId: Long, officeId: Long) = RoomFilterFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_CITY_ID, cityId)
                putLong(ARG_OFFICE_ID, officeId)
            }
        }
    }
}
