/*
 * Declares the screen contract for editing a list of draggable photo items: counter updates,
 * full-state rendering, selection mode, camera and gallery picking, menus, alerts and list
 * changes, each relayed to views through EditLayoutsView$$State.
 */
package com.mirarel.featuresold.estate.layouts

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem

interface EditLayoutsView : MvpView {

    fun updateCount(count: Int)

    fun render(state: EditLayoutsPresenter.EditLayoutsState)

    fun cancelSelection()

    fun startSelection()

    fun selectAll()
    fun clearAll()
    fun onGetFromCamera()
    fun onGetFromGallery()
    fun showPickDialog(needShowPickFromBase: Boolean)
    fun showMenu(items: List<EditLayoutsMenuItem>)
    fun fillAlert(ui: AlertUi)
    fun replaceItems(newItems: List<Any>)
    /**
     * The state class passes index, item and payLoad to every attached view unchanged.
     */
    fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String)
    fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String)

}
