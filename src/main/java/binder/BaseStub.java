package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A local Binder that answers queries for the given interface descriptor with itself. */
public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
