// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name e1.g_2:
// a transport backend, as the backend registry returns it.
package e1;

public interface g_2 {
}
