/*
 * Handles the home screen's questions fetch. A response with a body becomes the activity's item
 * list, and the first time only it is also written to the QuizDatabase cache. A bodyless response
 * or a failure switches the activity to its offline state. Every path reads and writes fields of
 * the passed MainActivity directly: items, hasCache and cache.
 */
package app.billing;

import android.util.Log;

import com.elrerel.harryquiz.homepage.MainActivity;

import data.QuizDatabase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import r7.z_2;

/** Answer to the home screen's questions fetch (MainActivity.loadContent). */
public final class QuestionsFetchCallback implements r7.d_2 {
	public final MainActivity activity;

	public QuestionsFetchCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * items is replaced on every response, but only the first response pushes it to the cache and
	 * sets hasCache. loadContent runs every time.
	 */
	@Override // r7.d_2
	public void b(r7.b_2 call, z_2 response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		MainActivity mainActivity = activity;
		// An error status comes with no body and is shown as a failure.
		if (response.b == null) {
			mainActivity.showOfflineState();
			return;
		}
		mainActivity.items = (List) response.b;
		// hasCache is set before the write, and once it is true the store is skipped. So setItems
		// runs at most once while the flag stays set, and later bodies only replace the in-memory
		// list.
		if (!mainActivity.hasCache) {
			Log.d("MainActivity", "Response got : ");
			mainActivity.hasCache = true;
			QuizDatabase database = mainActivity.cache;
			// Throws before any write if the activity's cache was never created.
			Intrinsics.checkNotNull(database);
			database.setItems((List) activity.items);
		}
		activity.loadContent();
	}

	/**
	 * Any failure shows the offline state and leaves items and the cache unchanged.
	 */
	@Override // r7.d_2
	public void a(r7.b_2 call, Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(t, "t");
		activity.showOfflineState();
	}
}
