/*
 * Commands the queue presenter sends to the dialog: show the loader or the schemas, add the filter
 * icon, and open the filter sheet.
 */
package com.veltario.objectsui.cottagevillageold.queue.detail

import com.arellomobile.mvp.MvpView
import com.core.models.data.cottagevillage.SchemasCoordsCottageVillageUi

interface BaseCottageVillageQueueView : MvpView {

    fun showData(queueNumber: Int, schemas: List<SchemasCoordsCottageVillageUi>?)

    fun showLoader()
    fun setupFilter()
    fun showFilterBottomSheet(types: List<String>, selectedItem: String)
}
