/*
 * Gson model of one favorite specialist entry, holding only its id.
 */
package com.mirarel.data.specialist

import com.google.gson.annotations.SerializedName

class FavoriteSpecialistResponse(
    @SerializedName("id")
    val id: Long
)
