/*
 * A full-screen dialog for the room filter that shows its fields as a list of screen elements. The
 * presenter drives it: it pushes lists through setData or setDataWithBind, toggles the done button
 * and opens the repairs sheet. Touches in the list, the top bar, the done button and the sheet
 * report back to the presenter. The city id comes from the fragment arguments and is bound into
 * the injection scope under the CityId name, so the fragment must be created through newInstance.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.estate.Repairs
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheet
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentRoomFilterBinding
import com.veltario.objectsui.di.CityId
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import toothpick.config.Module

class RoomFilterFragment : BaseMvpDialogFragment(), RoomFilterView {

    /**
     * Reading cityId here triggers its lazy lookup, so the arguments bundle must already hold the
     * city id when the injector runs. The id is wrapped and bound under the CityId name for the
     * presenter's dependencies to request.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val cityIdWrapper = PrimitiveWrapper(cityId)
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(CityId::class.java)
                .toInstance(cityIdWrapper)
        })
    }

    @InjectPresenter
    lateinit var presenter: RoomFilterPresenter

    /**
     * Taking the presenter from the scope lets its dependencies, including the city id binding
     * above, be resolved there.
     */
    @ProvidePresenter
    fun providePresenter(): RoomFilterPresenter = scope.getInstance(RoomFilterPresenter::class.java)

    /**
     * The lambda calls requireView(), which throws if the fragment has no view yet, so this is
     * only usable from onViewCreated onward.
     */
    private val roomFilter: FragmentRoomFilterBinding by bind.stuff { FragmentRoomFilterBinding.bind(requireView()) }

    /**
     * A missing argument throws the NullPointerException below, and a value that isn't a Long
     * fails the cast with ClassCastException.
     */
    private val cityId: Long by lazy {
        (arguments?.get(CITY_ID_KEY) ?: throw NullPointerException(
            "No argument for key [$CITY_ID_KEY] in ${javaClass.simpleName}"
        )) as Long
    }

    /**
     * The presenter serves as all four listeners, so radio, range, switcher and cell events from
     * the list go straight to it.
     */
    private val filterAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            radioCellListener = presenter,
            rangeFieldListener = presenter,
            switcherListener = presenter,
            cellListener = presenter
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_room_filter, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with the ModalThemeV2 style replaces the default dialog.
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()

        with(roomFilter.topBar) {
            setOnNavigationClickListener { presenter.onBackClick() }
            setItems(
                TopBarItem.TextButtonRes(R.string.shared_clear) { presenter.onClearClick() }
            )
        }

        // Clicks less than 2000 ms after the last accepted one are dropped. For example, a click
        // at 10000 ms runs the search, one at 11500 ms is ignored (1500 < 2000), and one at 12100
        // ms runs it again.
        roomFilter.doneAction.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onSearch()
            }
        })
    }

    override fun setData(list: List<ScreenElement>) {
        filterAdapter.replaceWithoutBind(list, true, true)
    }

    override fun setDataWithBind(list: List<ScreenElement>) {
        filterAdapter.replaceItems(list, true, true)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        roomFilter.doneAction.setGone(visible)
    }

    /**
     * The sheet always offers the same five repair kinds, passes along the repairs it was given,
     * and hands the result to the presenter.
     */
    override fun showRepairsDialogSelector(repairs: List<Repairs>) {
        showMultiSelectOptionsSheet(
            R.string.shared_repair,
            arrayListOf(
                Repairs.COSMETIC,
                Repairs.FROM_BUILDERS,
                Repairs.MODERN,
                Repairs.BLACK,
                Repairs.IMPROVED_BLACK
            ),
            repairs,
        ) {
            presenter.onRepairsSelected(it)
        }
    }

    override fun clearFocus() {
        dropFocus()
    }

    private fun configureRecycler(): RecyclerView = roomFilter.recycler.apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = filterAdapter
        // Touching the list hides the keyboard, so the keyboard does not cover the cells while the
        // user scrolls.
        setOnTouchListener(object : View.OnTouchListener {
            private var complete = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                when {
                    // Hides the keyboard once per gesture, on the first DOWN or MOVE. ACTION_UP or
                    // ACTION_CANCEL re-arms it for the next gesture.
                    !complete && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) -> {
                        hideSoftKeyboard()
                        complete = true
                    }
                    action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> complete = false
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // cells still get clicks.
                return false
            }
        })
    }

    companion object {
        private const val CITY_ID_KEY = "CITY_ID"
        /**
         * The id is stored under the same key that the cityId property reads back.
         */
        fun newInstance(cityId: Long) = RoomFilterFragment().apply {
            arguments = Bundle().apply { putLong(CITY_ID_KEY, cityId) }
        }
    }
}
