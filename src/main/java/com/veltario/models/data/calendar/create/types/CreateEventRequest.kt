package com.veltario.models.data.calendar.create.types

import com.core.models.data.network.space.SpaceRequestBody

/**
 * Базовый класс для разных типов событий, которые можно создать
 */
abstract class CreateEventRequest : SpaceRequestBody()
