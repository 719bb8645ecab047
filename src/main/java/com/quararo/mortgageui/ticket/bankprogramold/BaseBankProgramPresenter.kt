/*
 * Base presenter for the bank program screen. It receives the adapter's cell, people-cell and
 * table-text item callbacks and drives the view.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TableTextItemDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate

abstract class BaseBankProgramPresenter :
    RxMvpPresenter<BaseBankProgramView>(),
    PeopleCellDelegate.Listener,
    CellDelegate.Listener,
    TableTextItemDelegate.Listener {

    /**
     * Called when the top bar navigation icon is clicked.
     */
    abstract fun onNavigationItemClick()
}
