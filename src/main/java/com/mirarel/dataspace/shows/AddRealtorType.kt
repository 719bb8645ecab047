/*
 * Tells the network layer to deliver the add-realtor reply as a Single.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.add.alienrealtor.AddAlienRealtorResponse
import io.reactivex.Single
import network.types.TypeToken

class AddRealtorType : TypeToken<Single<AddAlienRealtorResponse>>() {
}
