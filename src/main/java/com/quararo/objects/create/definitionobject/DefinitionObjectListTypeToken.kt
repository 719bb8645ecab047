/*
 * Type token holding the full generic type Single<List<DefinitionObjectResponse>>, which the HTTP
 * layer needs to parse the houses-list reply.
 */
package com.quararo.objects.create.definitionobject

import com.core.models.data.createobject.flat.DefinitionObjectResponse
import io.reactivex.Single
import network.types.TypeToken

class DefinitionObjectListTypeToken : TypeToken<Single<List<DefinitionObjectResponse>>>()
