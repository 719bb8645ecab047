/*
 * Display-ready flat details that join the flat with its complex and house, prices as preformatted
 * strings, layout, floors and seller flags.
 */
package com.veltario.models.data.newcomplex.flat

/**
 * The ids, the complex name and the seller flags are private, so outside code cannot read them,
 * but the generated equals, hashCode and toString still use them. Prices are strings, while area
 * and ceiling height stay numeric.
 */
data class DetailedFlatsUi(
        private val flatId: Long,
        val flat: String?,
        val rooms: Int,
        val captionItem: String?,
        val newcomplexId: Long,
        private val newcomplexName: String,
        private val newHouseId: Long,
        val newHouseName: String,
        val price: String,
        val salePrice: String?,
        val areaPrice: String,
        val deadline: String?,
        val floor: Int,
        val floors: Int,
        val cellingHeight: Float?,
        val isApartment: Boolean,
        val isStudio: Boolean,
        val entrance: Long,
        val area: Float,
        val wall: Long?,
        val keep: String?,
        private val fromShareholder: Boolean,
        private val fromContractor: Boolean,
        private val isBuilder: Boolean,
        val urlPicture: String?,
        val link: String?,
        val windowsView: List<String>?,
        val studioType: String?,
        val soldWithParking: Boolean,
        val floorPlan: String?,
        val ownerTypeName: String?
)
