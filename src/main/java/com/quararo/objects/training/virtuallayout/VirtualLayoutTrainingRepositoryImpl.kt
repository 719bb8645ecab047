/*
 * Receives a KeyValueStorage but defines no methods or storage keys of its own.
 */
package com.quararo.objects.training.virtuallayout

import com.dratatix.KeyValueStorage

class VirtualLayoutTrainingRepositoryImpl(
    private val keyValueStorage: KeyValueStorage
) : VirtualLayoutTrainingRepository {

    companion object
}
