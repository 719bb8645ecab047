/*
 * User actions the queue dialog forwards. A null key means no type filter.
 */
package com.veltario.objectsui.cottagevillageold.queue.detail

interface BaseCottageVillageQueuePresenter {

    fun onCloseClick()
    fun onFilterClick()
    fun onFilterItemClick(key: String?, selected: String)
}
