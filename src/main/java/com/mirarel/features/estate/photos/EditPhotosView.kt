/*
 * Defines the one-way contract from the presenter to the photo-editing screen: it swaps list
 * contents, toggles selection mode, updates the counter, fills alerts and opens menus, sheets and
 * a photo viewer. No call returns a value.
 */
package com.mirarel.features.estate.photos

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.estate.dragdrop.DraggablePhoto
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.mirarel.features.estate.delegates.DraggablePhotoItem

interface EditPhotosView : MvpView {

    fun render(state: EditPhotosPresenter.EditPhotosState)

    fun updateCount(count: Int)

    fun cancelSelection(isShowBanner: Boolean)

    fun startSelection()

    fun selectAll()

    fun clearAll()

    fun replaceItems(newItems: List<Any>)

    fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String)

    fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String)

    fun fillAlert(ui: AlertUi)

    fun showMenu(items: List<EditPhotosMenuItem>)

    fun showEditMainPhotosSheet(photos: List<DraggablePhoto>)

    fun setEmptyUploadTitle(title: String)
}
