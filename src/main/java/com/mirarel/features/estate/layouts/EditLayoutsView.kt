/*
 * Declares the screen calls that a presenter drives through Moxy. Each call goes through
 * EditLayoutsView$$State, which queues it as a command and forwards it to any attached views.
 */
package com.mirarel.features.estate.layouts

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.mirarel.features.estate.delegates.DraggablePhotoItem

interface EditLayoutsView : MvpView {
    fun setEmptyUploadTitle(title: String)

    fun updateCount(count: Int)

    fun render(state: EditLayoutsPresenter.EditLayoutsState)

    /**
     * The view state queues this call and startSelection under the same "select_tag" tag and
     * strategy.
     */
    fun cancelSelection(isShowBanner: Boolean)

    fun startSelection()

    fun selectAll()

    fun clearAll()

    fun onGetFromCamera()

    fun onGetFromGallery()

    fun showPickDialog(needShowPickFromBase: Boolean)

    fun showMenu(items: List<EditLayoutsMenuItem>)

    fun fillAlert(ui: AlertUi)

    fun replaceItems(newItems: List<Any>)

    fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String)

    fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String)
}
