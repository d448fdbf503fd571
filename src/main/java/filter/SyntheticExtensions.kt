/*
 * Declares four lookups, for constructors, nested classifiers, functions by name and supertypes of
 * a given ClassDescriptor, each typed only as Collection<*>. NoSyntheticExtensions ignores its
 * arguments and answers every lookup with an empty list, for callers that need an implementation
 * that adds nothing.
 */
package filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import m8.f_2

interface SyntheticExtensions {
  fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>

  fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<*>

  fun getFunctions(name: f_2, classDescriptor: ClassDescriptor): Collection<*>

  fun getSupertypes(classDescriptor: ClassDescriptor): Collection<*>

  object NoSyntheticExtensions : SyntheticExtensions {
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any?>()

    override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any?>()

    override fun getFunctions(name: f_2, classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any?>()

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any?>()
  }
}
