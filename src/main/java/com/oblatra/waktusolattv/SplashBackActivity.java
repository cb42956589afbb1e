/*
 * Sets the stored "counter" in the "counterStat" preferences to 0 on the main thread, then starts
 * FirstLoadTask on a single-thread executor. The task sleeps for one second off the main thread
 * and posts back through handler to close this screen and start MainActivity as the root of a new
 * task, passing "firstTimeMasuk" as "7". onCreate must create the executor and handler before
 * calling mainProcess.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Resets the launch counter and returns to MainActivity after a short delay.
 */
public class SplashBackActivity extends Activity {

	private static final String TAG = "SplashScreen";

	// Executor
	private ExecutorService executorService;
	// UI handler
	private Handler handler;

	/**
	 * Waits briefly, then restarts MainActivity in a new task.
	 */
	public class FirstLoadTask implements Runnable {

		private FirstLoadTask() {
		}

		@Override
		public void run() {

			try {
				// Sleeping here keeps the one-second wait off the main thread.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt only cuts the wait short; the switch to MainActivity still happens.
				e.printStackTrace();
			}

			// Activity and intent calls run on the main thread through the main-looper handler.
			handler.post(() -> {

				finish();
				Intent i = new Intent(SplashBackActivity.this, MainActivity.class);
				// CLEAR_TASK together with NEW_TASK removes the existing activities, so
				// MainActivity starts as the only one in the task.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("firstTimeMasuk", "7");
				startActivity(i);
			});
		}
	}

	public void mainProcess() {
		SharedPreferences settings = getSharedPreferences("counterStat", 0);
		SharedPreferences.Editor editor2 = settings.edit();
		int counter = settings.getInt("counter", 0);
		editor2.putInt("counter", 0); // counter will be reset to 0
		// commit writes synchronously, so the reset is stored before the delayed task is
		// submitted.
		editor2.commit();

		executorService.execute(new FirstLoadTask());
	}

	
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// shutdown does not interrupt a task already submitted, so the delayed launch can still
		// run after this activity is destroyed.
		executorService.shutdown();
	
	}

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash_back);

		// Both must exist before mainProcess submits the task that later uses handler.
		executorService = Executors.newSingleThreadExecutor();
		handler = new Handler(Looper.getMainLooper());
		mainProcess();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	


}
