/*
 * Runs the wrapped task and does nothing when it is null; any Exception it throws is logged under
 * the given name instead of propagating.
 */
package app.task2;

import app.log.Logger;

public class NameRunnable implements Runnable {
	public Runnable r;
	public String name;

	public NameRunnable(Runnable r, String name) {
		this.r = r;
		this.name = name;
	}

	@Override
	public void run() {
		if (r == null) {
			return;
		}

		try {
			r.run();
		} catch (Exception e) {
			Logger.errorWithThrowable("NameRunnable", "work[" + name
					+ "] exception", e);
		}
	}
}
