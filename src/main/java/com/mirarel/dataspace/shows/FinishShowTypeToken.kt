/*
 * Declares Completable as the response type, so only completion or an error is expected.
 */
package com.mirarel.dataspace.shows

import io.reactivex.Completable
import network.types.TypeToken

class FinishShowTypeToken : TypeToken<Completable>()
