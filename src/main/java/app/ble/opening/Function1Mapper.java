/*
 * Bridges a Kotlin Function1 into an RxJava Function, so apply returns whatever invoke gives for
 * the input.
 */
package app.ble.opening;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class Function1Mapper implements Function {
    public final Function1 mapper;

    public Function1Mapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        return this.mapper.invoke(t);
    }
}
