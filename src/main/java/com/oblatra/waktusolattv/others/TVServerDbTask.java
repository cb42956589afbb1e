/*
 * Runnable that runs one of five TVServer delete tasks, chosen by mode, passing it the stored
 * server and database handler.
 */
package com.oblatra.waktusolattv.others;

import com.oblatra.waktusolattv.db.DatabaseHandler;

public final class TVServerDbTask implements Runnable {

	public final int mode;

	public final TVServer server;

	public final DatabaseHandler handler;

	public TVServerDbTask(final TVServer server, final DatabaseHandler handler, final int mode) {
		this.mode = mode;
		this.server = server;
		this.handler = handler;
	}

	@Override
	public final void run() {

		// Modes 0 to 3 each pick a fixed delete method; any other value, such as 4 or -1, falls
		// through to deleteTabungJumaatTask.
		switch (this.mode) {
		case 0: {

			TVServer.deletePerbelanjaanTask(this.server, this.handler);

			return;

		}

		case 1: {

			TVServer.deleteTextBergerakTask(this.server, this.handler);

			return;

		}

		case 2: {

			TVServer.deleteTarikhPentingTask(this.server, this.handler);

			return;

		}

		case 3: {

			TVServer.deletePendapatanTask(this.server, this.handler);

			return;

		}

		default: {

			TVServer.deleteTabungJumaatTask(this.server, this.handler);

			return;

		}
		}

	}
}
