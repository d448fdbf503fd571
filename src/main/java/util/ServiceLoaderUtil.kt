package util

import java.util.ServiceLoader

/**
 * Finds the implementations of a service type listed in META-INF/services. A provider that cannot
 * be loaded is skipped.
 */
object ServiceLoaderUtil {

    @JvmStatic
    fun <T> load(type: Class<T>): List<T> {
        val found = ArrayList<T>()
        val iterator = ServiceLoader.load(type, type.classLoader).iterator()
        while (true) {
            // hasNext and next can each throw ServiceConfigurationError; catching inside the loop
            // skips that provider and goes on.
            try {
                if (!iterator.hasNext()) break
                found.add(iterator.next())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return found
    }
}
