package com.veltario.models.data.comment

enum class TopicType(val id: Long) {
    // Новость
    NEWS(53),
    // Заявка на ипотеку
    MORTGAGE_TICKET(47),
    /**
     * TASK has no comment here, unlike its neighbours.
     */
    TASK(5),
    // Заявка не ипотека
    TICKET(0)
}
