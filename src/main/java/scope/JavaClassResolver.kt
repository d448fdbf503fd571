/*
 * Finds the ClassDescriptor for a Java class by trying, in order, javaResolverCache, the
 * descriptor of the outer class, and a package fragment for top-level classes. A null from any
 * branch ends the lookup.
 */
package scope

import e8.d0_2
import e8.g
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.o
import x7.d

class JavaClassResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache,
) {
  fun resolveJavaClass(javaClass: g): ClassDescriptor? {
    val fqName = javaClass.d()

    if (fqName != null && javaClass.w() == d0_2.SOURCE) {
      return javaResolverCache.b(fqName)
    }

    // Nested classes recurse on the outer class first, so A.B.C resolves A, then looks up B from
    // A, then C from B. A failed outer lookup gives null, as does a result that is not a
    // ClassDescriptor.
    val outerClass = javaClass.p()
    if (outerClass != null) {
      val outerClassDescriptor = resolveJavaClass(outerClass)
      val classRepresentative = outerClassDescriptor?.F()?.f(
          javaClass.getName(),
          d.FROM_JAVA_LOADER,
      )
      return classRepresentative as? ClassDescriptor
    }

    // Only reached for classes with no outer class.
    if (fqName == null) {
      return null
    }

    // Top-level class: look it up in the first package fragment of its parent package.
    val fragment = packageFragmentProvider.a(fqName.d()).firstOrNull() as o? ?: return null

    return fragment.I0(javaClass)
  }
}
