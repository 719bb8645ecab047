/*
 * The add-show-for-ticket reply is a Completable, reporting only success or failure.
 */
package com.mirarel.dataspace.shows

import io.reactivex.Completable
import network.types.TypeToken

class AddShowForTicketType : TypeToken<Completable>() {
}
