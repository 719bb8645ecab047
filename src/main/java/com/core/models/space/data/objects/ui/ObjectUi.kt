/*
 * Holds the display-ready state of one object card and gives it value semantics by hand: equals
 * compares all thirty-two constructor properties one by one, hashCode folds the same properties in
 * the same order, and toString prints them all. Because it is a plain class rather than a data
 * class, any property added to the constructor must also be added to all three methods, or two
 * cards differing only in that property will compare equal, hash the same and print the same.
 */
package com.core.models.space.data.objects.ui

import com.core.models.data.coordinates.LatLng
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.data.depositInfo.SuspendInfoUi
import com.core.models.space.data.objects.characteristics.shortchar.ObjectCharacteristicPair
import com.core.models.space.data.objects.`object`.ClientResponsible
import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.core.models.space.data.objects.`object`.RealtorWithKey
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus

/**
 * Every property is read-only; officeId is private, so outside code never reads it, yet it still
 * takes part in equality, hashing and the printed form.
 */
class ObjectUi(val id: Long,
               val type: ObjectType,
               val status: TicketStatus,
               private val officeId: Long,
               val price: String,
               val subPrice: String,
               val tags: String,
               val isStriked: Boolean,
               val photoUrls: List<String>,
               val layoutUrls: List<String>,
               val videoUrls: List<String>,
               val showReviews: List<FeedbackShowUi>,
               val address: String?,
               val objectId: Long?,
               val coordinates: LatLng?,
               val mainParams: List<EstateCharacteristic>,
               val characteristics: List<ObjectCharacteristicPair>,
               val commonCharacteristics: List<ObjectCharacteristicPair>,
               val docsCharacteristics: List<ObjectCharacteristicPair>,
               val responsible: FullObjectResponsible?,
               val client: ClientResponsible?,
               val isMyObject: Boolean,
               val description: String?,
               val realtorDescription: String?,
               val selfDescription: String?,
               val shareLink: String?,
               val metroStations: List<String>?,
               val walkingDistanceToMetro: Long?,
               val deferInfo: SuspendInfoUi?,
               val depositInfo: DepositInfoUi?,
               val keyInOffice: Boolean?,
               val realtorsWithKeys: List<RealtorWithKey>) {

    /**
     * Returns true only when every property matches; the first mismatch returns false at once,
     * with scalar fields checked first and lists later.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without comparing any field, which also keeps x.equals(x)
        // cheap.
        if (this === other)
            return true

        // The class is final, so this check admits only ObjectUi itself, which keeps equals
        // symmetric; it also smart-casts other so its properties, private officeId included, can
        // be read below.
        if (other !is ObjectUi)
            return false

        if (id != other.id)
            return false
        if (type != other.type)
            return false
        if (status != other.status)
            return false
        if (officeId != other.officeId)
            return false
        if (price != other.price)
            return false
        if (subPrice != other.subPrice)
            return false
        if (tags != other.tags)
            return false
        if (isStriked != other.isStriked)
            return false
        // List properties use the list's own equals: same size, same order, and elements equal
        // pairwise, so reordered photos make two cards unequal.
        if (photoUrls != other.photoUrls)
            return false
        if (layoutUrls != other.layoutUrls)
            return false
        if (videoUrls != other.videoUrls)
            return false
        if (showReviews != other.showReviews)
            return false
        if (address != other.address)
            return false
        if (objectId != other.objectId)
            return false
        if (coordinates != other.coordinates)
            return false
        if (mainParams != other.mainParams)
            return false
        if (characteristics != other.characteristics)
            return false
        if (commonCharacteristics != other.commonCharacteristics)
            return false
        if (docsCharacteristics != other.docsCharacteristics)
            return false
        if (responsible != other.responsible)
            return false
        if (client != other.client)
            return false
        if (isMyObject != other.isMyObject)
            return false
        if (description != other.description)
            return false
        if (realtorDescription != other.realtorDescription)
            return false
        if (selfDescription != other.selfDescription)
            return false
        if (shareLink != other.shareLink)
            return false
        // A null metroStations equals only another null; an empty list and null count as
        // different.
        if (metroStations != other.metroStations)
            return false
        if (walkingDistanceToMetro != other.walkingDistanceToMetro)
            return false
        if (deferInfo != other.deferInfo)
            return false
        if (depositInfo != other.depositInfo)
            return false
        if (keyInOffice != other.keyInOffice)
            return false
        if (realtorsWithKeys != other.realtorsWithKeys)
            return false
        return true
    }

    /**
     * Combines the same properties equals compares, in the same order, each step multiplying by 31
     * and adding the next hash in Int arithmetic that wraps silently on overflow; equal objects
     * therefore always hash equally, while the fixed order means swapping two values usually
     * changes the result.
     */
    override fun hashCode(): Int {
        // Worked start: id 1 gives 1, since a Long hashes to the xor of its high and low 32-bit
        // halves.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + officeId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + subPrice.hashCode()
        result = 31 * result + tags.hashCode()
        // Booleans add 1 for true and 0 for false, so with result r at this point, isStriked true
        // yields 31 * r + 1.
        result = 31 * result + (if (isStriked) 1 else 0)
        result = 31 * result + photoUrls.hashCode()
        result = 31 * result + layoutUrls.hashCode()
        result = 31 * result + videoUrls.hashCode()
        result = 31 * result + showReviews.hashCode()
        // Nullable properties add 0 when null, so a null address contributes nothing beyond the
        // multiplication by 31.
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (objectId?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + mainParams.hashCode()
        result = 31 * result + characteristics.hashCode()
        result = 31 * result + commonCharacteristics.hashCode()
        result = 31 * result + docsCharacteristics.hashCode()
        result = 31 * result + (responsible?.hashCode() ?: 0)
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (if (isMyObject) 1 else 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (realtorDescription?.hashCode() ?: 0)
        result = 31 * result + (selfDescription?.hashCode() ?: 0)
        result = 31 * result + (shareLink?.hashCode() ?: 0)
        result = 31 * result + (metroStations?.hashCode() ?: 0)
        result = 31 * result + (walkingDistanceToMetro?.hashCode() ?: 0)
        result = 31 * result + (deferInfo?.hashCode() ?: 0)
        result = 31 * result + (depositInfo?.hashCode() ?: 0)
        result = 31 * result + (keyInOffice?.hashCode() ?: 0)
        // realtorsWithKeys is not nullable, so it hashes directly without the zero fallback.
        result = 31 * result + realtorsWithKeys.hashCode()
        return result
    }

    /**
     * Prints every property in constructor order, including private officeId; null values appear
     * as null.
     */
    override fun toString(): String {
        return "ObjectUi(" +
                "id=$id, " +
                "type=$type, " +
                "status=$status, " +
                "officeId=$officeId, " +
                "price=$price, " +
                "subPrice=$subPrice, " +
                "tags=$tags, " +
                "isStriked=$isStriked, " +
                "photoUrls=$photoUrls, " +
                "layoutUrls=$layoutUrls, " +
                "videoUrls=$videoUrls, " +
                "showReviews=$showReviews, " +
                "address=$address, " +
                "objectId=$objectId, " +
                "coordinates=$coordinates, " +
                "mainParams=$mainParams, " +
                "characteristics=$characteristics, " +
                "commonCharacteristics=$commonCharacteristics, " +
                "docsCharacteristics=$docsCharacteristics, " +
                "responsible=$responsible, " +
                "client=$client, " +
                "isMyObject=$isMyObject, " +
                "description=$description, " +
                "realtorDescription=$realtorDescription, " +
                "selfDescription=$selfDescription, " +
                "shareLink=$shareLink, " +
                "metroStations=$metroStations, " +
                "walkingDistanceToMetro=$walkingDistanceToMetro, " +
                "deferInfo=$deferInfo, " +
                "depositInfo=$depositInfo, " +
                "keyInOffice=$keyInOffice, " +
                "realtorsWithKeys=$realtorsWithKeys" +
                ")"
    }
}
