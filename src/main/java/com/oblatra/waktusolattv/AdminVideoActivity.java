package com.oblatra.waktusolattv;

import android.app.Activity;
import android.widget.ListView;

import com.oblatra.waktusolattv.adapter.LazyAdapterAdminVideo;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The earlier video list screen (AdminVideoNewActivity replaced it); only the list steps that
 * BackgroundTaskRunner runs remain.
 */
public class AdminVideoActivity extends Activity {

    /** Shows the video rows in the screen's ListView {@code list}. */
    public static void showVideoList(AdminVideoActivity a, ArrayList<HashMap<String, String>> videos, DatabaseHandler db) {
        ListView list = (ListView) a.findViewById(R.id.list);
        list.setAdapter(new LazyAdapterAdminVideo(a, videos));
    }

    /** Waits for the rows being loaded, then shows them on the UI thread. */
    public static void processVideoList(AdminVideoActivity a, Future<ArrayList<HashMap<String, String>>> future, DatabaseHandler db) {
        try {
            a.runOnUiThread(new BackgroundTaskRunner(a, future.get(), db, 0));
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }
}
