package app.ble.scan

/** Calls [block] with the five values when none of them is null. */
inline fun <A, B, C, D, E, R> zipNonNull(a: A?, b: B?, c: C?, d: D?, e: E?, block: (A, B, C, D, E) -> R): R? =
    if (a != null && b != null && c != null && d != null && e != null) block(a, b, c, d, e) else null
