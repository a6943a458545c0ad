/*
 * Converts a Kotlin class reference into its Java Class, and for a primitive type returns the
 * boxed wrapper class (int gives java.lang.Integer) instead of the primitive one.
 */
@file:JvmName("a_2")

package b.c

import kotlin.jvm.internal.ClassBasedDeclarationContainer

fun <T : Any> kotlin.reflect.KClass<T>.a(): Class<T> {
    // The cast throws ClassCastException for any KClass that is not a
    // ClassBasedDeclarationContainer.
    val jClass = (this as ClassBasedDeclarationContainer).jClass

    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    } else {
        // Primitive classes map to their boxed wrapper types
        return when (jClass.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            else -> jClass
        } as Class<T>
    }
}
