/*
 * Shows an editable form of screen elements in a RecyclerView and lets a presenter drive it
 * through the RemunerationView methods. The ticket id and ticket type id come from fragment
 * arguments written by newInstance. They are bound into a dependency module, so the presenter
 * taken from the scope can receive them. The presenter switches the screen between loader, list
 * and error placeholder, toggles the create and clear buttons, and opens option sheets and a date
 * picker. Every user action is forwarded back to the presenter, and on each pause the presenter is
 * asked to save its state to cache.
 */
package com.quararo.ticketsries.remuneration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.databinding.FragmentRemunerationBinding
import io.reactivex.exceptions.CompositeException
import java.util.Date
import toothpick.config.Module

class RemunerationFragment : BaseMvpFragment(), RemunerationView {

    /**
     * Lazy, so the argument is read only when the injector first builds its module. The value is
     * type.id as stored by newInstance.
     */
    private val ticketTypeId: Long by lazy { longArgument(TICKET_TYPE_ID) }
    private val ticketId: Long by lazy { longArgument(TICKET_ID) }

    /**
     * Both bindings use the same PrimitiveWrapper class, so the TicketTypeId and TicketId names
     * are what tell the two ids apart. Building this module forces both lazy reads, so a fragment
     * created without newInstance arguments fails here with the exception from longArgument.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketTypeId::class.java).toInstance(PrimitiveWrapper(ticketTypeId))
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        }
        this.installModules(module)
    }

    @ProvidePresenter
    fun providePresenter(): RemunerationPresenter {
        // Taken from the injected scope, so the presenter's dependencies, including the two named
        // ids, resolve from the module above.
        return scope.getInstance(RemunerationPresenter::class.java)
    }

    /**
     * Built from requireView, so it can only be used once the view exists, from onViewCreated on.
     */
    private val remuneration by bind.stuff { FragmentRemunerationBinding.bind(requireView()) }


    @InjectPresenter
    lateinit var presenter: RemunerationPresenter

    /**
     * The switcher shows one of the recycler, the placeholder or the loader; setData, showError
     * and showLoader pick which one.
     */
    private val remunerationSwitcher by bind.stuff { ViewSwitcher(remuneration.recycler, remuneration.placeholder, remuneration.loader) }
    private val layoutManager by bind.stuff { LinearLayoutManager(requireContext()) }
    /**
     * The presenter is passed as every listener, so all input from text fields, switchers,
     * segmented controls and cells goes to it.
     */
    private val remunerationAdapter by bind.stuff {
        ScreenAdapterV2(
                inputFieldListener = presenter,
                pairTextFieldsListener = presenter,
                switcherListener = presenter,
                segmentedControlSwitcherListener = presenter,
                cellListener = presenter
        )
    }
    private val wrapperAdapter by bind.stuff {
        WrapperAdapter<RecyclerView.ViewHolder, ScreenAdapterV2>(remunerationAdapter)
    }

    // Throws when the fragment arguments have no value for the key
    private fun longArgument(key: String): Long {
        // The cast to Long matches putLong in newInstance. A missing key throws, for example "No
        // argument for key [TICKET_ID] in RemunerationFragment".
        return (arguments?.get(key)
                ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as Long
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_remuneration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(remuneration) {
            createButton.setOnClickListener {
                // Focus is cleared and the keyboard hidden before the presenter handles the
                // action, so no field is still focused when creation starts.
                requireView().clearFocus()
                requireView().hideSoftKeyboard()
                presenter.onCreateActionClick()
            }
            // Starts disabled and stays so until the presenter calls changeButtonEnabled(true).
            createButton.isEnabled = false
        }

        configureTopBar()
        configureRecycler()
    }

    override fun changeButtonVisibility(visible: Boolean) {
        remuneration.createButton.setGone(!visible)
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        remuneration.createButton.isEnabled = isEnabled
    }

    override fun changeClearButtonVisibility(isVisible: Boolean) {
        // Index 0 is the only top bar item, the Clear text button added in configureTopBar.
        remuneration.topBar.decorateItemButton(0) {
            setVisible(isVisible)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.saveStateToCache()
    }

    override fun fillAlert(ui: AlertUi) {
        remuneration.alert.fill(ui)
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        // The adapter resolves the element key to a target position, also using the first visible
        // position.
        val positionForScroll = remunerationAdapter.getPositionForScroll(keyForScroll, layoutManager.findFirstVisibleItemPosition())

        remuneration.recycler.smoothScrollToPosition(positionForScroll)
    }

    override fun showSingleSelectorByType(type: RemunerationSheetTypes, key: ScreenElementKey, options: List<SpaceMnemonic>, selectedItem: SpaceMnemonic) {
        showSingleSelectOptionsSheetSpace(
                title = type.resId,
                options = options,
                selected = selectedItem
        ) {
            // The element key is passed back with the chosen option so the presenter knows which
            // element the selection belongs to.
            presenter.onSelectedValueByType(it, key)
        }
    }

    override fun setData(list: List<ScreenElement>) {
        // Shows the list and replaces its items without rebinding; setDataWithBind replaces with
        // binding and does not change which view is shown.
        remunerationSwitcher.displayViews(remuneration.recycler)
        remunerationAdapter.replaceWithoutBind(list, true, true)
    }

    override fun showError(error: Throwable) {
        val placeholder = remuneration.placeholder
        remunerationSwitcher.display(placeholder)
        placeholder.fill(
                when {
                    // A CompositeException counts as a network error when one of its exceptions
                    // equals NoNetworkException. Any other error that isNetworkError accepts does
                    // too, and everything else is shown as a service error.
                    error is CompositeException && error.exceptions.contains(NoNetworkException) -> PlaceholderUiData.NetworkError(presenter)
                    error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
                    else -> PlaceholderUiData.ServiceError(presenter)
                }
        )
        // Both buttons are hidden while the placeholder is shown, matching showLoader.
        changeButtonVisibility(false)
        changeClearButtonVisibility(false)
    }

    private fun configureRecycler() {
        with(remuneration.recycler) {
            layoutManager = this@RemunerationFragment.layoutManager
            adapter = wrapperAdapter
            // Drops focus once per gesture, on the first DOWN or MOVE, and allows it again on UP or
            // CANCEL.
            setOnTouchListener(object : View.OnTouchListener {
                // Kept per listener instance. This stops repeated MOVE events in one gesture from
                // calling dropFocus again.
                private var handled: Boolean = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> if (!handled) {
                            dropFocus()
                            handled = true
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    // Returning false leaves the event unconsumed, so the RecyclerView still
                    // scrolls and children still get touches.
                    return false
                }
            })
        }
    }

    override fun showLoader() {
        remunerationSwitcher.display(remuneration.loader)
        changeButtonVisibility(false)
        changeClearButtonVisibility(false)
    }

    override fun setDataWithBind(list: List<ScreenElement>) {
        // Does not call the switcher, so it only refreshes the list while the recycler is already
        // displayed.
        remunerationAdapter.replaceItems(list, true, true)
    }


    override fun clearFocus() {
        dropFocus()
    }


    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(date = selectedDate)
    }

    private fun configureTopBar() {
        val topBar: TopBarView = remuneration.topBar
        // The single Clear button here is the item that changeClearButtonVisibility addresses at
        // index 0.
        topBar.setItems(
                TopBarItem.TextButtonRes(
                        textRes = R.string.shared_clear,
                        onClickListener = { presenter.onClearClick() }
                )
        )
        topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

    companion object {

        private const val TICKET_ID = "TICKET_ID"
        private const val TICKET_TYPE_ID = "TICKET_TYPE_ID"

        /**
         * The ticket type id is stored as type.id, and both values go in as longs to match the
         * Long cast in longArgument.
         */
        fun newInstance(ticketId: Long, type: TicketType): RemunerationFragment {
            val f = RemunerationFragment()
            val args = Bundle().apply {
                putLong(TICKET_ID, ticketId)
                putLong(TICKET_TYPE_ID, type.id)
            }
            f.arguments = args
            return f
        }
    }
}
