/*
 * Base dialog fragment for creating an event: it inflates a fixed layout, shows a recycler of
 * screen elements and forwards top-bar, button and field events to an abstract presenter that
 * subclasses supply along with a title. The presenter then drives the screen through the view
 * methods, which replace the field list, toggle the create button, open date and time pickers,
 * scroll to a keyed element and fill an alert. The binding, adapter and layout manager are built
 * lazily on first use.
 */
package com.quararo.calendar.create

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.core.stuffs.android.view.hideSoftKeyboard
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
import com.dorroro.calendar.databinding.FragmentCreateEventBinding

import java.util.Date

abstract class BaseCreateEventFragment : BaseMvpDialogFragment(), BaseCreateEventView {

    /**
     * Built from requireView(), so this must first be read only after onCreateView has returned a
     * view.
     */
    private val createEvent by bind.stuff {
        FragmentCreateEventBinding.bind(requireView())
    }
    private val screenAdapter by bind.stuff {
        // The presenter serves as the input-field, paired-text-field and cell listener, so edits
        // and taps inside the list go straight to it.
        ScreenAdapterV2(inputFieldListener = presenter,
            pairTextFieldsListener = presenter,
            cellListener = presenter)
    }
    private val createLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    /**
     * Read when screenAdapter is first used, so a subclass must have it ready by then.
     */
    abstract val presenter: BaseCreateEventPresenter

    @get:StringRes
    abstract val topBarTitle: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_event, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon and the create button both forward to the presenter.
        createEvent.topBar.apply {
            setTitle(topBarTitle)
            setOnNavigationClickListener { presenter.onCloseClick() }
        }
        createEvent.createBtn.setOnClickListener {
            presenter.onCreateClick()
        }
        // The recycler is set up last; this is the first read of the adapter and layout manager,
        // which creates them.
        configureRecycler()
    }

    override fun setData(fields: List<ScreenElement>) =
        screenAdapter.replaceWithoutBind(fields, true, true)

    override fun setDataWithBind(fields: List<ScreenElement>) =
        screenAdapter.replaceItems(fields, true, true)

    /**
     * Passing true hides the create button, and false shows it again.
     */
    override fun changeButtonVisibility(isGone: Boolean) =
        createEvent.createBtn.setGone(isGone)

    override fun showDatePicker(selectedDate: Date) =
        showDatePickerDialog(date = selectedDate)

    override fun showTimePicker(time: Time) =
        showTimePickerDialog(time = time)

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        // The adapter turns the key into a list position, given the index of the first item
        // currently on screen, and the recycler then smooth-scrolls there.
        val positionForScroll = screenAdapter
            .getPositionForScroll(keyForScroll, createLayoutManager.findFirstVisibleItemPosition())
        createEvent.recycler.smoothScrollToPosition(positionForScroll)
    }

    override fun fillAlert(ui: AlertUi) =
        createEvent.alert.fill(ui)

    override fun clearFocus(): Unit = dropFocus()

    private fun configureRecycler() {
        createEvent.recycler.apply {
            // The same layout manager instance is used by scrollToPosition to find the first
            // visible item.
            layoutManager = createLayoutManager
            adapter = screenAdapter
            // Hides the keyboard once per touch gesture; the touch itself is not consumed
            setOnTouchListener(object : View.OnTouchListener {
                // Set on the first DOWN or MOVE of a gesture and cleared on ACTION_UP or
                // ACTION_CANCEL, so later moves skip the hide call.
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    // For example, DOWN hides the keyboard, the MOVEs that follow skip it, and UP
                    // resets the flag so the next gesture hides it again.
                    if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        hideSoftKeyboard()
                        handled = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }
                    // Returning false lets the recycler go on handling the touch for scrolling and
                    // for its child views.
                    return false
                }
            })
        }
    }
}
