/*
 * Maps a String input to the result of TVServer.newEmptyQueryList for it.
 */
package com.oblatra.waktusolattv.others;

import java.util.function.Function;

public final class TVServerStringMapper implements Function {

	@Override
	public final Object apply(final Object obj) {

		return TVServer.newEmptyQueryList((String) obj);

	}

}
