/*
 * Passes a list through unchanged as an RxJava mapping function, returning the same instance.
 */
package a.a.a.a.c.mapping

import io.reactivex.functions.Function

class IdentityListMapper<T> : Function<List<T>, List<T>> {
    override fun apply(t: List<T>): List<T> = t
}
