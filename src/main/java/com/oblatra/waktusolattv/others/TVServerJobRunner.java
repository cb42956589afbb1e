/*
 * Runnable that dispatches on mode. Mode 0 casts the four stored objects and passes them to
 * TVServer.handleJsonTask. Any other mode treats owner, payload, label and handler as scheduler,
 * event, context and runnable. It looks up a transport by the event's key, encodes the runnable
 * through it and passes the result onward. Lookup misses and exceptions are only logged as
 * warnings.
 */
package com.oblatra.waktusolattv.others;

import com.oblatra.waktusolattv.db.DatabaseHandler;

import d1.i_2;
import d1.j_2;
import d1.q_2;

import java.util.logging.Logger;

import org.json.JSONObject;

public final class TVServerJobRunner implements Runnable {

	public final int mode;

	public final Object owner;

	public final Object payload;

	public final Object label;

	public final Object handler;

	/**
	 * Argument order fixes the roles: obj becomes owner, obj2 payload, obj3 label and obj4
	 * handler.
	 */
	public TVServerJobRunner(final Object obj, final Object obj2, final Object obj3, final Object obj4, final int mode) {
		this.mode = mode;
		this.owner = obj;
		this.payload = obj2;
		this.label = obj3;
		this.handler = obj4;
	}

	@Override
	public final void run() {
		switch (this.mode) {
		case 0: {
            TVServer.handleJsonTask((TVServer) this.owner, (JSONObject) this.payload, (String) this.label, (DatabaseHandler) this.handler);
            return;
        }
		default: {
            j_2 eventInternal = (j_2) this.payload;
            q_2 transportContext = (q_2) this.label;
            i_2 runnable = (i_2) this.handler;
            i1.b_2 scheduler = (i1.b_2) this.owner;
            scheduler.getClass();
            Logger logger = i1.b_2.f;
            try {
                e1.g_2 transport = scheduler.c.a(eventInternal.a);
                // A null lookup result logs a warning naming the key, and the else branch that
                // schedules work is skipped.
                if (transport == null) {
                    String format = String.format("Transport backend '%s' is not registered", new Object[]{eventInternal.a});
                    logger.warning(format);
                    new IllegalArgumentException(format);
                } else {
                    i_2 encodedPayload = ((b1.c_2) transport).a(runnable);
                    ((k1.j_2) scheduler.e).I(new i1.a_2(scheduler, eventInternal, encodedPayload, 0));
                }
                transportContext.getClass();
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                transportContext.getClass();
            }
            return;
        }
		}
	}
}
