/*
 * Holds the user's own ads, the realtor data and whether adding is allowed. Equality covers all
 * three fields, so two instances built from equal lists compare equal.
 */
package com.mirarel.featuresold.ads.adslist

class AdsDataUi(
    val myAds: List<Any>,
    val dataRealtor: List<Any>,
    val isAddAvailable: Boolean,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsDataUi) return false

        if (myAds != other.myAds) return false
        if (dataRealtor != other.dataRealtor) return false
        if (isAddAvailable != other.isAddAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = myAds.hashCode()
        result = 31 * result + dataRealtor.hashCode()
        // The boolean adds 1 or 0 to the hash, which keeps it consistent with equals over the same
        // three fields.
        result = 31 * result + (if (isAddAvailable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AdsDataUi(myAds=$myAds, dataRealtor=$dataRealtor, isAddAvailable=$isAddAvailable)"
    }


}
