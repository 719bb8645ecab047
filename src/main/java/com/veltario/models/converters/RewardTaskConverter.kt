/*
 * Persists a RewardTask as a JSON string for ObjectBox, using one Gson instance per converter;
 * reading turns parse errors into null.
 */
package com.veltario.models.converters

import com.veltario.models.data.ticket.rewardtask.RewardTask
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.objectbox.converter.PropertyConverter

class RewardTaskConverter : PropertyConverter<RewardTask?, String> {

    private val gson: Gson = GsonBuilder().create()

    override fun convertToEntityProperty(
        databaseValue: String?
    ): RewardTask? = try {
        gson.fromJson(databaseValue, RewardTask::class.java)
    } catch (ex: Exception) {
        null
    }

    override fun convertToDatabaseValue(
        entityProperty: RewardTask?
    ): String? = entityProperty?.let { gson.toJson(it, RewardTask::class.java) }

}
