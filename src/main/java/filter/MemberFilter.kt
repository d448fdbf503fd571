/*
 * Declares a yes/no test over a ClassDescriptor and one of its function descriptors.
 * AcceptAllFilter returns true for every pair, while ExcludeAnnotatedFilter decides from the
 * function's annotations alone and ignores the class.
 */
package filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.d1_2

interface MemberFilter {
  fun accept(classDescriptor: ClassDescriptor, functionDescriptor: d1_2): Boolean

  object AcceptAllFilter : MemberFilter {
    override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: d1_2): Boolean = true
  }

  object ExcludeAnnotatedFilter : MemberFilter {
    override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: d1_2): Boolean {
      // Functions carrying the filter annotation are rejected.
      return !functionDescriptor.getAnnotations().d(FilterAnnotations.excludedAnnotationName())
    }
  }
}
