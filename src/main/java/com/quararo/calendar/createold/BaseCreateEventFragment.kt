/*
 * Base dialog fragment for an event-creation screen: it inflates a layout holding a top bar, a
 * create button, an alert and a list, and forwards every user action to an abstract presenter. The
 * list adapter sends its input, paired-field and cell callbacks to that same presenter. The
 * presenter drives the view back through the data, picker, alert, focus and scroll methods. The
 * binding, adapter and layout manager are held by getBind().stuff delegates, so they are created
 * on first use rather than at construction.
 */
package com.quararo.calendar.createold

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentCreateEventOldBinding

import java.util.Date

abstract class BaseCreateEventFragment : BaseMvpDialogFragment(), BaseCreateEventView {

    /**
     * The lambda calls requireView(), so this binding must not be read before onCreateView has
     * returned; onViewCreated is the earliest place it is touched.
     */
    private val createEvent by getBind().stuff { FragmentCreateEventOldBinding.bind(requireView()) }

    abstract val presenter: BaseCreateEventPresenter

    /**
     * The presenter is read when the adapter is first built, which happens in configureRecycler,
     * so subclasses must have presenter ready by onViewCreated.
     */
    private val screenAdapter by getBind().stuff {
        ScreenAdapterV2(
            inputFieldListener = presenter,
            pairTextFieldsListener = presenter,
            cellListener = presenter,
        )
    }

    /**
     * The same instance serves as the list's layout manager and as the source of the first visible
     * position in scrollToPosition, so both agree on what is on screen.
     */
    private val creatingLayoutManager by getBind().stuff {
        LinearLayoutManager(requireContext())
    }

    @get:StringRes
    abstract val topBarTitle: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_create_event_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createEvent.apply {
            topBar.apply {
                setTitle(topBarTitle)
                setOnNavigationClickListener { presenter.onCloseClick() }
            }

            createBtn.setOnClickListener { presenter.onCreateClick() }
        }

        configureRecycler()
    }

    /**
     * Both data setters pass the same two true flags and differ only in which adapter replacement
     * method they call.
     */
    override fun setData(fields: List<ScreenElement>) {
        screenAdapter.replaceWithoutBind(
            fields,
            true,
            true,
        )
    }

    override fun setDataWithBind(fields: List<ScreenElement>) {
        screenAdapter.replaceItems(
            fields,
            true,
            true,
        )
    }

    override fun changeButtonVisibility(isGone: Boolean) {
        createEvent.createBtn.setGone(isGone)
    }

    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(
            date = selectedDate,
        )
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(
            time = time,
        )
    }

    override fun fillAlert(ui: AlertUi) {
        createEvent.alert.fill(ui)
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * The adapter derives the target position from the key and the current first visible item, and
     * the list then scrolls there smoothly.
     */
    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val positionForScroll = screenAdapter.getPositionForScroll(
            key = keyForScroll,
            firstVisiblePosition = creatingLayoutManager.findFirstVisibleItemPosition()
        )

        createEvent.recycler.smoothScrollToPosition(positionForScroll)
    }

    private fun configureRecycler() {
        createEvent.recycler.apply {
            layoutManager = creatingLayoutManager
            adapter = screenAdapter
            // Drops focus once per gesture when the list is touched or scrolled
            setOnTouchListener(object : View.OnTouchListener {

                private var handledAction = false

                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    val action = event.action

                    // For a gesture of DOWN, MOVE, MOVE, UP, dropFocus runs only on DOWN. If DOWN
                    // never reaches this listener, the first MOVE triggers it instead.
                    if (!handledAction && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        dropFocus()
                        handledAction = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // The flag resets on ACTION_UP or ACTION_CANCEL, so each new gesture drops
                        // focus once more instead of on every MOVE event.
                        handledAction = false
                    }
                    // Returning false leaves the event unconsumed, so the list still scrolls and
                    // its items still receive touches.
                    return false
                }
            })
        }
    }

}
