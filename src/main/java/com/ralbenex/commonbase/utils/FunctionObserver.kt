/*
 * Adapts a lambda to a LiveData Observer whose equality and hash follow the wrapped lambda, so two
 * wrappers around one function count as the same observer.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Event Bus Observer Impl
 */

internal class FunctionObserver<T>(private val function: (value: T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares by its delegate.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    // 用于判断 equals
    override fun getFunctionDelegate(): Function<*> = function
}
