/*
 * Keeps Single<List<ObjectShowResponse>> as the recorded generic supertype argument for the
 * shows-by-objects call.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.objectshow.ObjectShowResponse
import io.reactivex.Single
import network.types.TypeToken

class ShowsByObjectsTypeToken : TypeToken<Single<List<ObjectShowResponse>>>()
