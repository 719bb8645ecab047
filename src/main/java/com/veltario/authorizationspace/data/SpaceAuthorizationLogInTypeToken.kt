/*
 * Type token telling Http to return the log-in response as a Single of SpaceAuthResponse.
 */
package com.veltario.authorizationspace.data

import com.veltario.authorizationspace.data.auth.SpaceAuthResponse
import io.reactivex.Single
import network.types.TypeToken

internal class SpaceAuthorizationLogInTypeToken : TypeToken<Single<SpaceAuthResponse>>()
