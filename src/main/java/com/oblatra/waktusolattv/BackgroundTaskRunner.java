/*
 * Packs one of four deferred actions into a Runnable: the mode fixed at construction picks which
 * static method receives the stored owner and two arguments when run executes. Modes 0 and 1 cast
 * the owner to AdminVideoActivity, and mode 2 and every other value cast it to TVServer. The
 * caller must pair mode, owner and argument types correctly, or run throws ClassCastException.
 */
package com.oblatra.waktusolattv;

import com.oblatra.waktusolattv.db.DatabaseHandler;
import com.oblatra.waktusolattv.others.TVServer;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class BackgroundTaskRunner implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    public BackgroundTaskRunner(Object owner, Object arg1, Object arg2, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Each case returns, so only modes other than 0, 1 and 2 reach the code after the switch.
        switch (mode) {
            case 0: {
                final ArrayList arg1 = (ArrayList) this.arg1;
                final DatabaseHandler arg2 = (DatabaseHandler) this.arg2;
                AdminVideoActivity.showVideoList((AdminVideoActivity) owner, arg1, arg2);
                return;
            }
            case 1: {
                final Future arg1 = (Future) this.arg1;
                final DatabaseHandler arg2 = (DatabaseHandler) this.arg2;
                AdminVideoActivity.processVideoList((AdminVideoActivity) owner, arg1, arg2);
                return;
            }
            case 2: {
                final String arg1 = (String) this.arg1;
                final DatabaseHandler arg2 = (DatabaseHandler) this.arg2;
                TVServer.addTextBergerakTask((TVServer) owner, arg1, arg2);
                return;
            }

        }

        // Any mode not matched above, such as 3 or -1, lands here, so both arguments must then be
        // Strings.
        final String arg2_ = (String) this.arg1;
        String arg2 = (String) this.arg2;
        TVServer.saveBase64File((TVServer) owner, arg2_, arg2);
    }
}
