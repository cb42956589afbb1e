// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name d1.i_2:
// an encoded event, as a transport backend decorates it and the event store keeps it.
package d1;

public class i_2 {
}
