// Stand-in (compile-only) for a Google datatransport internal under its obfuscated name i1.a_2:
// the critical section that stores a scheduled event in the scheduler's event store (its guard
// k1.j_2). The event's context and the original holder's case number (mode) are not needed.
package i1;

import d1.i_2;
import d1.j_2;

public class a_2 implements Runnable {
    private final b_2 scheduler;
    private final i_2 event;

    public a_2(b_2 scheduler, j_2 context, i_2 event, int mode) {
        this.scheduler = scheduler;
        this.event = event;
    }

    @Override
    public void run() {
        ((k1.j_2) scheduler.e).events.add(event);
    }
}
