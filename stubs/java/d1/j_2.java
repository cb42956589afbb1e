// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name d1.j_2:
// the transport context of an event; a = the name of the backend it goes to.
package d1;

public class j_2 {
    public Object a;
}
