/*
 * Thin layer over CreateObjectsRepository. Creation, and saving, reading and clearing an object
 * state by id, pass straight through, while a city's required-field records are reshaped into a
 * map.
 */
package com.quararo.objects.create

import com.core.models.data.createobject.CreateObject
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.createobject.CreatedObject
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFields
import com.core.models.data.ticket.ries.requiredfields.createObject.mnemonics.CreateObjectRequiredFieldsValues
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.string.checkBoolean
import io.reactivex.Single

class CreateObjectsInteractor constructor(private val createObjectsRepository: CreateObjectsRepository) {
    fun create(createObject: CreateObject): Single<CreatedObject> = createObjectsRepository.create(createObject)

    fun putState(objectState: CreateObjectState, id: Long, estateClass: EstateClass): Long = createObjectsRepository.putState(objectState, id, estateClass)

    fun getStateById(id: Long): Single<CreateObjectState> = createObjectsRepository.getStateById(id)

    fun clearStateById(id: Long): Boolean = createObjectsRepository.clearStateById(id)

    /**
     * CreateObjectRequiredFieldsValues.get builds each key from a record's objectField and
     * objectType, and checkBoolean turns its isRequired into the flag. If two records give the
     * same key, associate keeps the later one. An empty result from the repository gives an empty
     * map.
     */
    fun getRequiredFieldsByCityId(cityId: Long): Map<CreateObjectRequiredFieldsValues, Boolean> {
        val requiredFields: Iterable<CreateObjectRequiredFields> = createObjectsRepository.getRequiredFieldsByCity(cityId)
        val requiredFieldsMap = requiredFields.associate {
            CreateObjectRequiredFieldsValues.get(it.objectField, it.objectType) to it.isRequired.checkBoolean()
        }

        return requiredFieldsMap
    }
}
