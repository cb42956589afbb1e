// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name b1.c_2:
// a transport backend whose a(event) decorates an event before it is stored; this one adds
// nothing and returns the event as it is.
package b1;

import d1.i_2;

public class c_2 implements e1.g_2 {
    public i_2 a(i_2 event) {
        return event;
    }
}
