package com.alvalia.dooiooonline;

import java.util.List;

/**
 * Replaces a list's contents with the given values. Posted to a handler of the main thread, so a
 * list that backs an adapter changes only on the UI thread, in order with the handler's messages.
 */
final class ListReplaceRunnable<T> implements Runnable {

	private final List<T> target;
	private final List<T> values;

	ListReplaceRunnable(List<T> target, List<T> values) {
		this.target = target;
		this.values = values;
	}

	@Override
	public final void run() {
		// values must be a different list from target; if they were the same list, clear would
		// empty it before addAll.
		target.clear();
		target.addAll(values);
	}

}
