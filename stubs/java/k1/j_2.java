// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name k1.j_2:
// the event store, which is also the guard: I(section) runs a critical section (a Runnable)
// while holding the store's lock.
package k1;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<Object> events = new ArrayList<>();

    public synchronized Object I(Object criticalSection) {
        ((Runnable) criticalSection).run();
        return null;
    }
}
