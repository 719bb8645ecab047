/*
 * Abstract dialog fragment that shows one object's duplicate data and collects a reason, while a
 * presenter supplied by a subclass drives it through the view interface. The binding and a
 * ViewSwitcher over four views are obtained through delegates, and the show methods switch between
 * the content, loader and placeholder states. Clicks, reason edits and touches on the content go
 * back to the presenter or drop focus.
 */
package com.mirarel.features.changeobjectduplicate

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentChangeObjectDuplicateBinding

abstract class ChangeObjectDuplicateFragment : BaseMvpDialogFragment(), ChangeObjectDuplicateView {

    abstract val presenter: ChangeObjectDuplicatePresenter

    /**
     * The initializer calls requireView(), which throws while the fragment has no view, so the
     * binding can only be used from onViewCreated onward.
     */
    protected val changingDuplicate by bind.stuff { FragmentChangeObjectDuplicateBinding.bind(requireView()) }
    /**
     * Groups the content, loader, placeholder and create button so the show methods below can
     * switch which of them is visible.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            changingDuplicate.content,
            changingDuplicate.loader,
            changingDuplicate.placeholder,
            changingDuplicate.createTask,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_change_object_duplicate, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changingDuplicate.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        changingDuplicate.createTask.setOnClickListener {
            // Content focus is cleared before the presenter is told, so no input inside the
            // content keeps focus when creation starts.
            changingDuplicate.content.clearFocus()
            presenter.onCreateClick()
        }
        changingDuplicate.content.setOnTouchListener(object : View.OnTouchListener {
            // Makes dropFocus run once per gesture, on the first DOWN or MOVE; ACTION_UP or
            // ACTION_CANCEL clears it for the next gesture.
            private var handled = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_DOWN ->
                        if (!handled) {
                            dropFocus()
                            handled = true
                        }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                }
                // Returning false leaves the event unconsumed, so the content and its children
                // still handle scrolling and clicks.
                return false
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The listener is set again on every resume, and each text change passes the current
        // reason to the presenter as a possibly null string.
        changingDuplicate.reason.setOnAfterTextChangedListener { editable ->
            presenter.setReason(editable?.toString())
        }
    }

    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        changingDuplicate.createTask.setGone(!isVisible)
    }

    override fun showData(ui: FullDoubleObjectUi) {
        // Unlike the single-view display calls, this shows the content and the create button
        // together.
        viewSwitcher.displayViews(changingDuplicate.content, changingDuplicate.createTask)
        showObjectInfo(ui)
    }

    override fun showReasonError() {
        changingDuplicate.reason.setHasError(true)
    }

    override fun callToSpecialist(phone: String) {
        // TODO RIES дубли добавить функционал?
    }

    override fun showLoader() {
        viewSwitcher.display(changingDuplicate.loader)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        viewSwitcher.display(changingDuplicate.placeholder)
        changingDuplicate.placeholder.fill(uiData)
    }

    override fun fillAlert(ui: AlertUi) {
        changingDuplicate.alert.fill(ui)
    }

    private fun showObjectInfo(data: FullDoubleObjectUi) = with(changingDuplicate.card) {
        // The card is filled and shown only when a preview exists; with a null preview its
        // visibility stays as it was.
        data.objectPreviewUi?.let {
            setData(it)
            // The card's first action button is hidden in every filled card.
            decorateActionFirstButton {
                it.setVisible(false)
            }
            setVisible(true)
        }
    }
}
