// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name d1.q_2:
// the callback told when scheduling an event is done (others/TVServerJobRunner only null-checks it).
package d1;

public class q_2 {
}
