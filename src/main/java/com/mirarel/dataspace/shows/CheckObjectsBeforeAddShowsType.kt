/*
 * Tells the network layer to deliver the object validation check reply as a Single.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.validationcheck.ObjectsValidationCheckResponse
import io.reactivex.Single
import network.types.TypeToken

class CheckObjectsBeforeAddShowsType : TypeToken<Single<ObjectsValidationCheckResponse>>()
{
}
