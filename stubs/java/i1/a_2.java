// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name i1.a_2:
// the critical section that stores a scheduled event in the scheduler's event store (its guard
// k1.j_2). mode: the obfuscated case number of the original holder, kept as passed.
package i1;

import d1.i_2;
import d1.j_2;

public class a_2 implements Runnable {
    public final b_2 scheduler;
    public final j_2 context;
    public final i_2 event;
    public final int mode;

    public a_2(b_2 scheduler, j_2 context, i_2 event, int mode) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((k1.j_2) scheduler.e).events.add(event);
    }
}
