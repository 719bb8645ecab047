package com.core.stuffs.network

/**
 * Класс, который помогает создавать строку сортировки для запроса.
 */
class OrderBuilder{

    /**
     * build relies on ArrayList.toString for the enclosing brackets and the ", " separators. An
     * empty builder gives [].
     */
    private val orders = ArrayList<String>()

    /**
     * Построить строку для запроса.
     */
    fun build() = orders.toString()

    /**
     * Метод нужен только в DSL-словаре.
     * Нужно передать в него поле, которое нужно отсортировать, и тип сортировки.
     *
     * Пример:
     ```
     "productPrice" by DESC
     ```
     */
    infix fun String.by(ordering: OrderingI) {
        // "price" by DESC gives { "price" : "DESC" }. "price" by OrderingParam("k", ASC) gives {
        // "price" : {"ASC" : ["k"]}}.
        if (ordering is Ordering) {
            orders.add(
                """{ "$this" : "${ordering.sortOption}" }"""
            )
        } else if (ordering is OrderingParam) {
            orders.add("""{ "$this" : {"${ordering.value.sortOption}" : ["${ordering.key}"]}}""")
        }
    }

    /**
     * by handles only Ordering and OrderingParam. Any other OrderingI adds nothing.
     */
    @JvmName("byOf")
    fun by(field: String, ordering: OrderingI) = field.by(ordering)

    sealed interface OrderingI

    class OrderingParam(val key: String, val value: Ordering) : OrderingI

    /**
     * *Vocabulary* для сортировки запроса.
     * Значения перечисления потом подставляются в запрос.
     *
     * Пример строки, которую возвращает build():
     ```
     [{ "productPrice" : "DESC" }, { "productName" : "ASC" }]
     ```
     */
    enum class Ordering(val sortOption: String) : OrderingI {
        ASC("ASC"),
        DESC("DESC");
    }

}
