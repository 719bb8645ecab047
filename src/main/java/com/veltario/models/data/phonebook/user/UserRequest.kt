/*
 * Request body that pairs paging and ordering options with search criteria. Both are required and
 * serialized as options and searchBy.
 */
package com.veltario.models.data.phonebook.user

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class UserRequest(
    @SerializedName("options") val options: UserRequestOptions,
    @SerializedName("searchBy") val searchBy: UserSearchBy
) : SpaceRequestBody()
