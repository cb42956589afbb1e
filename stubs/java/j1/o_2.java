// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name j1.o_2:
// the work initializer, as others/TVServerInitTask reads it: d = the guard of the event store
// (a k1.j_2).
package j1;

public class o_2 {
    public Object d;
}
