/*
 * Type token holding Single<DefinitionObjectResponse>, which the HTTP layer needs to parse the
 * single-house reply from house-by-address.
 */
package com.quararo.objects.create.definitionobject

import com.core.models.data.createobject.flat.DefinitionObjectResponse
import io.reactivex.Single
import network.types.TypeToken

class DefinitionObjectTypeToken : TypeToken<Single<DefinitionObjectResponse>>()
