/*
 * Turns a Gson-parsed response pairing a user with their adverts into RealtorAdverts, converting
 * each advert with the given currencies.
 */
package com.veltario.models.data.ads

import com.core.models.data.currency.CommonCurrency
import com.google.gson.annotations.SerializedName

data class OtherAdvertsResponse(
    @SerializedName("user")
    private var user: UserResponse,
    @SerializedName("adverts")
    private var adverts: List<AdvertResponse>?
) {
    /**
     * A null adverts list yields an empty list instead of failing.
     */
    fun toDomain(
        currencies: List<CommonCurrency>,
    ) = RealtorAdverts(user.id, user.fullName, adverts?.map { it.toDomain(currencies) } ?: emptyList())
}
