/*
 * Wraps any object in a binder stub tagged with the IObjectWrapper descriptor.
 */
package app.dynamic;

import binder.BaseStub;

public final class ObjectWrapper extends BaseStub {
    public final Object value;

    public ObjectWrapper(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.value = obj;
    }
}
