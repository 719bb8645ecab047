/*
 * Holds the full data of a cottage village as a domain object: price, counts, distance, land and
 * use purposes, landmark, queues, photos, characteristics and text details. Most fields are
 * private and are read through explicit getter functions, which the toUi mapping in this package
 * calls to build a display model. Equality, hashing and the text form are written by hand over
 * every field, and an absent nullable field hashes as 0.
 */
package com.core.models.space.data.cottagevillage.card

import com.core.models.space.data.cottagevillage.queue.CottageVillageQueue
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.price.Price

/**
 * characteristics is the only public property besides id. Its JVM getter is renamed to
 * characteristicsValue because the default name would clash with the explicit getCharacteristics()
 * function below. That function in turn sits beside the getCharacteristics(resourceManager)
 * extension as an overload.
 */
class CottageVillageCard(
    override val id: Long,
    private val name: String,
    private val minPrice: Price,
    private val objectsCount: Int,
    private val distanceToCenter: Long?,
    private val landPurposes: List<Characteristic>,
    private val purposes: List<Characteristic>,
    private val landmark: Characteristic?,
    private val description: String?,
    private val realtorsInformation: String?,
    private val queues: List<CottageVillageQueue>,
    private val offersCount: Int,
    private val photos: List<String>,
    @get:JvmName("characteristicsValue") val characteristics: List<Characteristic>,
    private val directionName: String?,
    private val developer: String?,
    private val roadSurface: String?
): EstateObject() {

    fun getName() = name

    fun getMinPrice() = minPrice

    fun getObjectsCount() = objectsCount

    fun getDistanceToCenter() = distanceToCenter

    fun getLandPurposes() = landPurposes

    fun getPurposes() = purposes

    fun getLandmark() = landmark

    fun getDescription() = description

    fun getRealtorsInformation() = realtorsInformation

    fun getQueues() = queues

    fun getOffersCount() = offersCount

    fun getPhotos() = photos

    /**
     * Returns the raw characteristics list; calling it with a ResourceManager picks the extension
     * that builds label/value pairs instead.
     */
    fun getCharacteristics() = characteristics

    fun getDirectionName() = directionName

    fun getDeveloper() = developer

    fun getRoadSurface() = roadSurface

    /**
     * Does not call super.equals, so only the seventeen fields checked here decide equality. List
     * fields match only when they hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CottageVillageCard) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (minPrice != other.minPrice) return false
        if (objectsCount != other.objectsCount) return false
        if (distanceToCenter != other.distanceToCenter) return false
        if (landPurposes != other.landPurposes) return false
        if (purposes != other.purposes) return false
        if (landmark != other.landmark) return false
        if (description != other.description) return false
        if (realtorsInformation != other.realtorsInformation) return false
        if (queues != other.queues) return false
        if (offersCount != other.offersCount) return false
        if (photos != other.photos) return false
        if (characteristics != other.characteristics) return false
        if (directionName != other.directionName) return false
        if (developer != other.developer) return false
        if (roadSurface != other.roadSurface) return false

        return true
    }

    /**
     * Folds the same fields as equals in the same order, so equal cards hash alike. For example,
     * with id 1 the start value is 1, then 31 * 1 + name.hashCode(), and so on. Int fields are
     * added directly.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + minPrice.hashCode()
        result = 31 * result + objectsCount
        result = 31 * result + (distanceToCenter?.hashCode() ?: 0)
        result = 31 * result + landPurposes.hashCode()
        result = 31 * result + purposes.hashCode()
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (realtorsInformation?.hashCode() ?: 0)
        result = 31 * result + queues.hashCode()
        result = 31 * result + offersCount
        result = 31 * result + photos.hashCode()
        result = 31 * result + characteristics.hashCode()
        result = 31 * result + (directionName?.hashCode() ?: 0)
        result = 31 * result + (developer?.hashCode() ?: 0)
        result = 31 * result + (roadSurface?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CottageVillageCard(id=$id, name=$name, minPrice=$minPrice, objectsCount=$objectsCount, distanceToCenter=$distanceToCenter, landPurposes=$landPurposes, purposes=$purposes, landmark=$landmark, description=$description, realtorsInformation=$realtorsInformation, queues=$queues, offersCount=$offersCount, photos=$photos, characteristics=$characteristics, directionName=$directionName, developer=$developer, roadSurface=$roadSurface)"
    }
}
