package com.mirarel.dataspace.users

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Body of the space method addUserToFavorite: the user to add to the favorites.
 */
class AddToFavoriteRequest(
    @SerializedName("userId") private val _usersId: Long
) : SpaceRequestBody()
