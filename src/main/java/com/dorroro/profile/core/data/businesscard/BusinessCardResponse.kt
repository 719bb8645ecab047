/*
 * Holds the card link that Gson reads from the JSON field href_card.
 */
package com.dorroro.profile.core.data.businesscard

import com.google.gson.annotations.SerializedName

class BusinessCardResponse {
    @SerializedName("href_card")
    var hrefCard: String? = null
        private set
}
