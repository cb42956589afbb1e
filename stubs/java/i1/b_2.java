// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name i1.b_2:
// the event scheduler, as others/TVServerJobRunner reads it: f = its logger, c = the backend
// registry (a(name) = the backend of that name, or null), e = the guard running critical
// sections on the event store (a k1.j_2).
package i1;

import java.util.logging.Logger;

public class b_2 {
    public static Logger f = Logger.getLogger("i1.b_2");
    public Registry c;
    public Object e;

    public interface Registry {
        e1.g_2 a(Object backendName);
    }
}
