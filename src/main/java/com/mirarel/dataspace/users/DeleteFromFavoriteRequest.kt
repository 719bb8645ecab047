package com.mirarel.dataspace.users

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Body of the space method deleteUserFromFavorite: the user to remove from the favorites.
 */
class DeleteFromFavoriteRequest(
    @SerializedName("userId") private val _usersId: Long
) : SpaceRequestBody()
