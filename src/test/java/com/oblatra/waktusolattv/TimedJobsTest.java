package com.oblatra.waktusolattv;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import com.oblatra.waktusolattv.db.DatabaseHandler;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TimedJobsTest {

    /** Sets today's stored time of one prayer (content_zohor etc.) to now + minutes, as HH:mm. */
    static String setPrayer(MainActivity main, String column, int minutes) {
        DatabaseHandler db = new DatabaseHandler(main);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        String hhmm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(at.getTime());
        for (HashMap<String, String> row : db.getWaktuSolat()) {
            if (!today.equals(row.get("content_tarikh"))) continue;
            row.put("content_" + column, hhmm);
            db.updateCorrection(Integer.parseInt(row.get("id")), row.get("content_imsak"), row.get("content_subuh"),
                    row.get("content_syuruk"), row.get("content_zohor"), row.get("content_asar"), row.get("content_maghrib"),
                    row.get("content_isyak"));
            return hhmm;
        }
        throw new AssertionError("no row for " + today);
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = TestEnv.startApp();
        String t = setPrayer(main, "zohor", 2);
        TextView namaA = main.findViewById(R.id.txt_namaa);
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            System.out.println("EXP " + i + " t=" + t + " vis=" + namaA.getVisibility() + " text=" + namaA.getText());
        }
        TestEnv.screenshot(main.getWindow().getDecorView(), 960, 540, new File("/tmp/bd-T4/azan.png"));
    }
}
