/*
 * Carries a cottage village card in display form: the price is already formatted as text, purposes
 * are plain titles, photos are images and extra details are label/value pairs. It is built by the
 * toUi mapping and is compared, hashed and printed by hand over all its fields.
 */
package com.core.models.space.data.cottagevillage.card

import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueUi
import com.veltario.glide.VeltarioImage

/**
 * distanceToCenter and characteristics are private with no getters here, so they affect only
 * equality, hashing and the text form.
 */
class CottageVillageCardUi(
    val id: Long,
    val name: String,
    val minPrice: String,
    val objectsCount: Int,
    private val distanceToCenter: Long?,
    val landPurposes: List<String>,
    val purposes: List<String>,
    val description: String?,
    val realtorsInformation: String?,
    val queues: List<CottageVillageQueueUi>,
    val offersCount: Int,
    val photos: List<VeltarioImage>,
    val objectCharacteristics: List<Pair<String, String>>,
    private val characteristics: List<Characteristic>,
    val directionName: String?
) {
    /**
     * Compares fifteen fields, private ones included. Lists must hold equal elements in the same
     * order, so reordered photos or queues make two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CottageVillageCardUi) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (minPrice != other.minPrice) return false
        if (objectsCount != other.objectsCount) return false
        if (distanceToCenter != other.distanceToCenter) return false
        if (landPurposes != other.landPurposes) return false
        if (purposes != other.purposes) return false
        if (description != other.description) return false
        if (realtorsInformation != other.realtorsInformation) return false
        if (queues != other.queues) return false
        if (offersCount != other.offersCount) return false
        if (photos != other.photos) return false
        if (objectCharacteristics != other.objectCharacteristics) return false
        if (characteristics != other.characteristics) return false
        if (directionName != other.directionName) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal models hash alike. Int counts are added directly
     * and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + minPrice.hashCode()
        result = 31 * result + objectsCount
        result = 31 * result + (distanceToCenter?.hashCode() ?: 0)
        result = 31 * result + landPurposes.hashCode()
        result = 31 * result + purposes.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (realtorsInformation?.hashCode() ?: 0)
        result = 31 * result + queues.hashCode()
        result = 31 * result + offersCount
        result = 31 * result + photos.hashCode()
        result = 31 * result + objectCharacteristics.hashCode()
        result = 31 * result + characteristics.hashCode()
        result = 31 * result + (directionName?.hashCode() ?: 0)
        return result
    }

    /**
     * The text form includes the private fields, so it shows data that the public properties do
     * not expose.
     */
    override fun toString(): String {
        return "CottageVillageCardUi(id=$id, name=$name, minPrice=$minPrice, objectsCount=$objectsCount, distanceToCenter=$distanceToCenter, landPurposes=$landPurposes, purposes=$purposes, description=$description, realtorsInformation=$realtorsInformation, queues=$queues, offersCount=$offersCount, photos=$photos, objectCharacteristics=$objectCharacteristics, characteristics=$characteristics, directionName=$directionName)"
    }
}
