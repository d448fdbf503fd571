/*
 * Finds the binding class by walking up from the owner's class and calls its static inflate by
 * reflection, so a subclass need not name its layout.
 */
package com.ralbenex.commonbase.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named as the ViewBinding type argument of the owner's class (or of a
 * superclass), through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
object ViewBindingUtils {
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateBinding(
        owner: Any,
        inflater: LayoutInflater,
        container: ViewGroup? = null,
        attachToParent: Boolean = false
    ): VB {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                // Type variables are not Class objects and are skipped, so a generic class in
                // between passes the search on to its own superclass. The first ViewBinding
                // argument found wins.
                val bindingClass = generic.actualTypeArguments
                    .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
                if (bindingClass != null) {
                    val inflate = bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    // inflate is static, hence the null receiver. The unchecked cast fails at the
                    // caller if VB differs from the class found.
                    return inflate.invoke(null, inflater, container, attachToParent) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("${owner.javaClass.name} names no ViewBinding type")
    }
}
