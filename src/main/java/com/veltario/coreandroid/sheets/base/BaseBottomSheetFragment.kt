/*
 * Abstract bottom sheet that shows a titled view with positive and negative buttons above a
 * vertical list fed by BaseBottomSheetAdapter. Subclasses override the open listener properties to
 * receive item callbacks, and fill the list in initData, which runs right after the list is set up
 * in onViewCreated. When the dialog is shown, the sheet's peek height is set to the display
 * height, and a callback calls onHidden when the sheet reaches the hidden state. By default both
 * buttons only dismiss the sheet.
 */
package com.veltario.coreandroid.sheets.base

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.veltario.coreandroid.R
import com.veltario.coreandroid.databinding.FragmentBaseBottomSheetBinding
import com.veltario.coreandroid.recycler.screensconstructor.delegate.BusinessCardSheetDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RatingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RewardTaskSheetDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.sheets.VeltarioBottomSheetDialogFragment
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetFragment : VeltarioBottomSheetDialogFragment() {

    /**
     * No table text item listener is passed, so that delegate always gets its default of null.
     */
    protected val baseBottomSheetAdapter by bind.stuff {
        BaseBottomSheetAdapter(
            radioCellListener,
            checkCellListener,
            singleLineCellListener,
            cellSubheadTinyListener,
            singleLineListener,
            rewardTaskListener,
            textFieldListener,
            ratingListener,
            businessCardListener
        )
    }
    /**
     * Each listener defaults to null, and subclasses override only the ones whose items need
     * callbacks. The value is passed to the matching delegate when the adapter is built.
     */
    open val radioCellListener: RadioCellDelegate.Listener? = null
    open val checkCellListener: CheckCellDelegate.Listener? = null
    open val singleLineCellListener: SingleLineCellDelegate.Listener? = null
    open val cellSubheadTinyListener: CellDelegate.Listener? = null
    open val rewardTaskListener: RewardTaskSheetDelegate.Listener? = null
    open val textFieldListener: TextFieldDelegate.Listener? = null
    open val ratingListener: RatingDelegate.Listener? = null
    open val businessCardListener: BusinessCardSheetDelegate.Listener? = null
    open val singleLineListener: SingleLineDelegate.Listener? = null

    /**
     * The binding reads requireView(), which throws when the fragment has no view, so it is only
     * usable between onCreateView and onDestroyView.
     */
    protected val bottomSheet by bind.stuff { FragmentBaseBottomSheetBinding.bind(requireView()) }

    /**
     * The parent's onCreateDialog passes this style to the BottomSheetDialog it builds.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Dims the content behind the sheet to 38 percent.
            window?.setDimAmount(0.38F)
            // Behavior setup waits until the dialog is shown. The cast holds because the parent
            // always creates a BottomSheetDialog.
            setOnShowListener { setupBottomSheetCustomParams(it as BottomSheetDialog) }
        }

    /**
     * Called from the sheet callback when the sheet reaches STATE_HIDDEN. It is empty by default.
     */
    open fun onHidden() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_base_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter, decoration and layout manager are attached before initData, so any items a
        // subclass submits there go to a list that is ready to show them.
        initRecycler()
        initData()
        // Both buttons route to open methods, so subclasses change button behavior by overriding
        // onPositiveButtonClick or onNegativeButtonClick.
        bottomSheet.baseBottomSheetView.setOnNegativeButtonClickListener(this::onNegativeButtonClick)
        bottomSheet.baseBottomSheetView.setOnPositiveButtonClickListener(this::onPositiveButtonClick)
    }

    abstract fun initData()

    protected fun setTitle(@StringRes title: Int) {
        bottomSheet.baseBottomSheetView.setTitle(title)
    }

    protected fun setTitle(title: CharSequence) {
        bottomSheet.baseBottomSheetView.setTitle(title)
    }

    protected fun setPositiveButtonVisibility(visibility: Boolean) {
        bottomSheet.baseBottomSheetView.setPositiveButtonVisibility(visibility)
    }

    protected fun setPositiveButtonText(@StringRes textRes: Int) {
        bottomSheet.baseBottomSheetView.setPositiveButtonText(textRes)
    }

    /**
     * Default action: close the sheet without further handling.
     */
    open fun onPositiveButtonClick() {
        dismiss()
    }

    open fun onNegativeButtonClick() {
        dismiss()
    }

    /**
     * Dividers are limited to the view types the adapter registered for the five listed cell
     * delegates, and the decoration is also given the spacing_h dimension. Text, spacing and other
     * rows are not among those view types.
     */
    open fun initRecycler() {
        bottomSheet.baseBottomSheetView.content.apply {
            adapter = baseBottomSheetAdapter
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    baseBottomSheetAdapter.getViewTypesByDelegateClass(
                        RadioCellDelegate::class,
                        CheckCellSubheadDelegate::class,
                        SingleLineCellDelegate::class,
                        CellSubheadTinyDelegate::class,
                        SingleLineDelegate::class
                    ),
                    R.dimen.spacing_h
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Looks up the sheet container by the Material library's design_bottom_sheet id. If it is
     * missing, no behavior is configured and only the dismiss animation is set.
     */
    private fun setupBottomSheetCustomParams(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // A peek height equal to the display height, for example 2400 px on a 2400 px tall
            // display, opens the sheet at its full content height rather than a partial collapsed
            // one.
            behavior.peekHeight = getWindowHeight()
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        onHidden()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        // Dismissing then animates the sheet sliding out instead of only closing the dialog
        // window.
        bottomSheetDialog.setDismissWithAnimation(true)
    }

    private fun getWindowHeight(): Int {
        // Display height in pixels; 0 when not attached to an activity
        val displayMetrics = DisplayMetrics()
        activity?.let { it.windowManager.defaultDisplay.getMetrics(displayMetrics) }
        return displayMetrics.heightPixels
    }
}
