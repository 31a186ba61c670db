/*
 * Adapts a Kotlin Function1 to the RxJava Function interface; apply hands each value to invoke and
 * returns its result.
 */
package a.a.a.a.c.mapping;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function {
    public final Function1 mapper;

    public ValueMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        return this.mapper.invoke(t);
    }
}
