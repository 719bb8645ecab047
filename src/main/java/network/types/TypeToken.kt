package network.types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Captures the full generic type T of an anonymous subclass, e.g.
 * `object : TypeToken<Single<List<Foo>>>() {}.type`, for [network.Http] to pick its adapter and converter.
 */
abstract class TypeToken<T> {
    val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        ?: throw IllegalStateException("TypeToken must be created with a type argument")
}

/**
 * The class that [type] erases to: List for List<Foo>, Foo[] for Foo<Bar>[], Object for a type variable.
 */
fun getRawType(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as Class<*>
    is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    is TypeVariable<*> -> Any::class.java
    is WildcardType -> getRawType(type.upperBounds[0])
    else -> throw IllegalArgumentException("Unexpected type: $type")
}
