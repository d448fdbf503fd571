/*
 * Turns names from i0_2 into class identifiers and reports whether a class matches one identifier,
 * through a callback handed to its d method.
 */
package metadata.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.load.java.h0_2
import kotlin.reflect.jvm.internal.impl.load.java.i0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.w_2

import names.ClassIdentifier

object RepeatableAnnotationDetector {
    val repeatableAnnotationId = ClassIdentifier.Companion.fromName(i0_2.j)
    /**
     * Six names go into a set, so any duplicates collapse to one entry.
     */
    val annotationIds: Set<ClassIdentifier> =
        listOf(i0_2.a, i0_2.l, i0_2.m, i0_2.d_3, i0_2.f, i0_2.i)
            .mapTo(mutableSetOf()) { ClassIdentifier.Companion.fromName(it) }

    fun hasRepeatableAnnotation(klass: w_2): Boolean {
        // Becomes true only if d calls b with h0_2.a.a() before returning.
        var found = false
        klass.d(object : w_2.c {
            override fun b(classId: ClassIdentifier, source: e1_2): w_2.a_2? {
                if (classId == h0_2.a.a()) {
                    found = true
                }

                return null
            }

            override fun a() {
            }
        }, null)

        return found
    }
}
