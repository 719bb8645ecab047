/*
 * Presenter contract for a cottage village screen, with one callback per user action carrying the
 * ids, link, text or photo list that action needs.
 */
package com.veltario.objectsui.cottagevillageold

interface BaseCottageVillagePresenter {

    fun onBackClick()

    fun onMapClick(id: Long)

    fun onSchemeClick()

    fun onQueueClick(id: Long, isSingle: Boolean)

    fun onImageLoaded()

    fun onShareClick(link: String?)

    fun onCharacteristicLongClick(title: String, value: String)

    fun onPhotoClick(position: Int, photos: List<String>)

    fun forwardToFeaturesList()

    fun onFeatureCardClick(id: Int)
}
