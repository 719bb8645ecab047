/*
 * Shows the online contract form as a dialog whose body is a RecyclerView of screen elements built
 * elsewhere and pushed in by the presenter. The fragment implements OnlineContractInfoView: it
 * forwards list updates to a ScreenAdapterV2 and opens selection sheets and a date picker on
 * request. User actions go back to the same presenter, which also acts as the adapter's cell,
 * switcher and input listener. Focus is dropped on clear, on the presenter's request, and at the
 * start of each touch gesture on the list.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentOnlineContractInfoBinding
import java.util.Date

class OnlineContractInfoFragment : BaseMvpDialogFragment(), OnlineContractInfoView {


    @InjectPresenter
    lateinit var presenter: OnlineContractInfoPresenter

    /**
     * The presenter is not constructed here but resolved through scope.getInstance, so its
     * dependencies come from that scope.
     */
    @ProvidePresenter fun providePresenter(): OnlineContractInfoPresenter = scope.getInstance(OnlineContractInfoPresenter::class.java)

    private val contractInfo: FragmentOnlineContractInfoBinding by bind.stuff{ FragmentOnlineContractInfoBinding.bind(requireView()) }

    /**
     * The lambda reads the lateinit presenter, so the adapter must not be created before the
     * presenter is bound. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
            switcherListener = presenter,
            inputFieldListener = presenter
        )
    }
    private val contractLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_online_contract_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        with(contractInfo) {
            configureNavIcon(topBar)
            // The Clear item first lets the presenter reset its data and then drops focus, the
            // same step clearFocus performs.
            topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_clear) {
                presenter.onClearClick()
                dropFocus()
            })
            topBar.setOnNavigationClickListener { presenter.onBack() }
            // Ignores repeated taps within two seconds
            saveButton.setOnClickListener(object : View.OnClickListener {

                // Stays at 0 until the first accepted tap, so that tap passes whenever
                // elapsedRealtime is already at least 2000 ms.
                private var mLastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a tap at 10000 ms saves, a tap at 11500 ms is ignored (1500 <
                    // 2000), and a tap at 12100 ms saves. Ignored taps do not move the timer
                    // forward.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.save()
                }
            })
        }
    }

    override fun showDataWithBind(content: List<ScreenElement>) {
        // Both show methods hand the whole list to the adapter; the presenter decides which of the
        // two adapter calls is used.
        screenAdapter.replaceItems(content)
    }

    override fun showDataWithoutBind(content: List<ScreenElement>) {
        screenAdapter.replaceWithoutBind(content)
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        // setGone takes the hidden state, so the flag is inverted.
        contractInfo.saveButton.setGone(!isVisible)
    }

    override fun clearFocus() {
        dropFocus()
    }

    override fun showSingleSelectorByType(title: String, values: List<String>, key: StringScreenElementKey, selectedItem: String) {

        showSingleSelectOptionsSheet(title, values, selectedItem) {
            // Looks up the chosen string in values and forwards that entry with the key, so the
            // presenter knows which field changed.
            val index = values.indexOf(it)
            presenter.onSelectedValueByKey(key, values[index])
        }
    }

    override fun showMultiSelectorByType(
        title: String,
        values: List<String>,
        key: StringScreenElementKey,
        selectedItems: List<String>
    ) {
        showMultiSelectOptionsSheet(title, values, selectedItems) { selected ->
            val result = values.filter { it in selected }
            presenter.onSelectedValuesByKey(key, result)
        }
    }

    override fun showDatePicker(selectedDate: Date) {
        // Only the starting date is passed here; this call registers no result callback.
        showDatePickerDialog(date = selectedDate)
    }

    private fun configureRecycler() = with(contractInfo.recycler) {
        this.layoutManager = contractLayoutManager
        adapter = screenAdapter
        // Drops focus once per gesture, on the first DOWN or MOVE, and re-arms on UP or CANCEL.
        // Returning false lets scrolling and row clicks go through as usual.
        setOnTouchListener(object : View.OnTouchListener {

            // The flag belongs to this one listener instance and spans a single gesture. It is set
            // by the first DOWN or MOVE and reset by UP or CANCEL, so later MOVE events of the
            // same gesture do not drop focus again.
            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                when {
                    handled.not() && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) -> {
                        dropFocus()
                        handled = true
                    }
                    action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> handled = false
                }
                return false
            }
        })
    }

    companion object {

        fun newInstance() = OnlineContractInfoFragment()

    }

}
