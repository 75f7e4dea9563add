package com.alvalia.dooiooonline;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Runs the app under Robolectric against the stand-in backend, started once and reset per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void startBackend() {
		// start runs before every test, so it has to cope with a server that is already up. reset
		// clears what the previous test left behind.
		BackendServer.start();
		BackendServer.reset();
	}

	/** Lets the app's requests still running end in this test, not in the next one's setup. */
	@After
	public void drainRequests() {
		// AsyncTask's pool executor is a ThreadPoolExecutor. Its active count covers running
		// requests, not queued ones.
		waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
		// One more round runs what the last requests posted to the main looper.
		settle(20);
	}

	/** Lets background work and the main looper run until the condition holds (10 s at most). */
	static void waitFor(BooleanSupplier condition) {
		// 500 rounds of 20 ms give the 10 s limit.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			settle(20);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not met in time");
		}
	}

	static void settle(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The interrupt flag is restored and the looper still idles.
			Thread.currentThread().interrupt();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
