@file:JvmName("a_2")

package b.c

import b.c.b.d

fun <T : Any> b.f.b_2<T>.a(): Class<T> {
    val jClass = (this as d).a()

    // Primitive classes such as int are swapped for wrapper classes such as Integer, so the
    // returned Class<T> matches boxed values.
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    } else {
        // Primitive classes map to their boxed wrapper types
        return when (jClass.name) {
            "boolean" -> java.lang.Boolean::class.java
            "char" -> java.lang.Character::class.java
            "byte" -> java.lang.Byte::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            else -> jClass
        } as Class<T>
    }
}
