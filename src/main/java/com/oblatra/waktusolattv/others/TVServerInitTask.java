/*
 * Runnable that dispatches on mode: 0 hands the target to TVServer.handleServerTask, and any other
 * mode takes a different path.
 */
package com.oblatra.waktusolattv.others;

import j1.o_2;

import k1.j_2;

public final class TVServerInitTask implements Runnable {

	public final int mode;

	public final Object target;

	/**
	 * obj must be a TVServer when mode is 0, or the cast in run throws ClassCastException.
	 */
	public TVServerInitTask(final int mode, final Object obj) {
		this.mode = mode;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.mode) {
		case 0: {
            TVServer.handleServerTask((TVServer) this.target);
            return;
        }
		default: {
            o_2 target = (o_2) this.target;
            ((j_2) target.d).I(new j1.g_2(3, target));
            return;
        }
		}
	}
}
