/*
 * Runnable that passes its stored server, text, database handler and label to one of two TVServer
 * add tasks, chosen by mode.
 */
package com.oblatra.waktusolattv.others;

import com.oblatra.waktusolattv.db.DatabaseHandler;

public final class TVServerStringDbTask implements Runnable {

	public final int mode;

	public final TVServer server;

	public final String text;

	public final DatabaseHandler handler;

	public final String label;

	/**
	 * All fields are final, so each instance always makes the same single call.
	 */
	public TVServerStringDbTask(final TVServer server, final String text, final DatabaseHandler handler, final String label, final int mode) {
		this.mode = mode;
		this.server = server;
		this.text = text;
		this.handler = handler;
		this.label = label;
	}

	@Override
	public final void run() {

		// Mode 0 runs addEntryTask; every other value, not just 1, runs addPerbelanjaanTask.
		switch (this.mode) {
		case 0: {

			TVServer.addEntryTask(this.server, this.text, this.handler, this.label);

			return;

		}

		default: {

			TVServer.addPerbelanjaanTask(this.server, this.text, this.handler, this.label);

			return;

		}

		}

	}

}
