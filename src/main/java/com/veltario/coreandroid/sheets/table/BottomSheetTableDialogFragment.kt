/*
 * Bottom sheet that shows a titled two-column table built from a SheetTableParams passed in its
 * arguments. newInstance stores the params in a Bundle, and initData reads them lazily. initData
 * sets the title and fills the base adapter with one TableTextItemElement per item. When the sheet
 * is hidden, it broadcasts a true result under a fixed code and then runs the base handling.
 */
package com.veltario.coreandroid.sheets.table

import android.os.Bundle

import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.sheets.base.BaseBottomSheetFragment

class BottomSheetTableDialogFragment : BaseBottomSheetFragment() {

    /**
     * Resolved on first access. It throws if the fragment was created without newInstance's
     * argument, and the cast fails if the stored value is not a SheetTableParams.
     */
    private val params: SheetTableParams by lazy {
        val value = arguments?.get(BOTTOM_SHEET_TABLE_PARAMS)
            ?: throw NullPointerException("No argument for key [$BOTTOM_SHEET_TABLE_PARAMS] in ${javaClass.simpleName}")
        value as SheetTableParams
    }

    override fun initData() {
        setTitle(params.title)

        val items = params.items.map {
            TableTextItemElement(
                firstText = it.firstText,
                secondText = it.secondText,
                firstTextStyleRes = R.style.Subhead_Secondary,
                secondTextStyleRes = R.style.Subhead,
                secondTextColor = it.secondTextColor
            )
        }


        baseBottomSheetAdapter.replaceItems(items)
    }

    override fun onHidden() {
        ResultBroadcasters.sendResult(5553536, true)
        super.onHidden()
    }

    companion object {
        private const val BOTTOM_SHEET_TABLE_PARAMS = "BOTTOM_SHEET_TABLE_PARAMS"

        fun newInstance(params: SheetTableParams) = BottomSheetTableDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BOTTOM_SHEET_TABLE_PARAMS, params)
            }
        }
    }
}
