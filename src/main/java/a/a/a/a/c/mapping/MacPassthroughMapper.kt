/*
 * Uses the discovered mac itself as its group key.
 */
package a.a.a.a.c.mapping

import io.reactivex.functions.Function

object MacPassthroughMapper : Function<String, String> {
    override fun apply(t: String): String {
        return t
    }

}
