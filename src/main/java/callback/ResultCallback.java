package callback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * An Rx Consumer that hands each emitted item to onResult.
 */
public interface ResultCallback extends Consumer<Object> {
    void onResult(Object o);

    @Override
    default void accept(Object o) {
        onResult(o);
    }
}
