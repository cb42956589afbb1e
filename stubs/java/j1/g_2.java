// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name j1.g_2:
// a critical section of the work initializer; mode 3 (the one used) makes sure every stored
// event's context has an upload scheduled. Nothing here uploads, so no schedule is kept and it
// does nothing.
package j1;

public class g_2 implements Runnable {
    public g_2(int mode, o_2 target) {
    }

    @Override
    public void run() {
    }
}
