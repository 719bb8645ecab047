/*
 * Declares the commands the presenter sends to the room filter screen: two ways to replace the
 * list, dropping focus, and showing or hiding the done button.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

interface RoomFilterView : MvpView {

    fun setData(list: List<ScreenElement>)

    fun setDataWithBind(list: List<ScreenElement>)

    fun clearFocus()

    fun changeButtonVisibility(visible: Boolean)
}
