/*
 * Combines a list of ScopeContributor instances into one by forwarding each call to all of them in
 * list order. The add methods pass the same result object to every contributor. The collect
 * methods concatenate each contributor's list into a new ArrayList. transformProperty threads the
 * property through the contributors, feeding each one's output to the next.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b0_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.h
import m8.f_2

class ChainedScopeContributor(private val inner: List<ScopeContributor>) : ScopeContributor {
  override fun addFunctions(thisDescriptor: ClassDescriptor, name: f_2, result: Collection<*>, c: h) {
    for (contributor in inner) contributor.addFunctions(thisDescriptor, name, result, c)
  }

  override fun addConstructors(thisDescriptor: ClassDescriptor, result: List<*>, c: h) {
    for (contributor in inner) contributor.addConstructors(thisDescriptor, result, c)
  }

  /**
   * Folds left: with contributors A then B, the result is B's transform of A's transform of the
   * input. An empty list returns the input unchanged.
   */
  override fun transformProperty(thisDescriptor: ClassDescriptor, propertyDescriptor: b0_2, c: h): b0_2 {
    var result = propertyDescriptor
    for (contributor in inner) result = contributor.transformProperty(thisDescriptor, result, c)
    return result
  }

  override fun addNamedFunctions(thisDescriptor: ClassDescriptor, name: f_2, result: Collection<*>, c: h) {
    for (contributor in inner) contributor.addNamedFunctions(thisDescriptor, name, result, c)
  }

  /**
   * Entries follow the order of the inner list, and duplicates across contributors are kept. With
   * no contributors the result is an empty list.
   */
  override fun collectConstructors(thisDescriptor: ClassDescriptor, c: h): List<*> {
    val constructors = ArrayList<Any?>()
    for (contributor in inner) constructors.addAll(contributor.collectConstructors(thisDescriptor, c))
    return constructors
  }

  override fun collectNestedClasses(thisDescriptor: ClassDescriptor, c: h): List<*> {
    val nestedClasses = ArrayList<Any?>()
    for (contributor in inner) nestedClasses.addAll(contributor.collectNestedClasses(thisDescriptor, c))
    return nestedClasses
  }

  override fun collectSupertypes(thisDescriptor: ClassDescriptor, c: h): List<*> {
    val supertypes = ArrayList<Any?>()
    for (contributor in inner) supertypes.addAll(contributor.collectSupertypes(thisDescriptor, c))
    return supertypes
  }

  override fun addStaticFunctions(thisDescriptor: ClassDescriptor, name: f_2, result: List<*>, c: h) {
    for (contributor in inner) contributor.addStaticFunctions(thisDescriptor, name, result, c)
  }
}
