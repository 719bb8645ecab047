/*
 * Holds the agent price that Gson reads from the agentPrice key, which stays 0 when absent.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.price

import com.google.gson.annotations.SerializedName

class StickerPriceResponse {

    /**
     * The generated getter is renamed to priceValue on the JVM, so it does not clash with the
     * explicit getPrice below.
     */
    @SerializedName("agentPrice")
    @get:JvmName("priceValue")
    var price: Float = 0.0f

    fun getPrice() = price

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerPriceResponse) return false

        if (price.compareTo(other.price) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return price.hashCode()
    }

    override fun toString(): String {
        return "StickerPriceResponse(price=$price)"
    }

}
