package com.oblatra.waktusolattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MainScreenTest {
    @Test
    public void freshInstallShowsTodaysTimesForTheDefaultZone() throws Exception {
        TestEnv.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView subuh = main.findViewById(R.id.txt_subuh);
        TestEnv.runUntil(() -> subuh.getText().toString().matches(".*\\d:\\d\\d.*"), 15000);
        TestEnv.screenshot(main.getWindow().getDecorView(), 960, 540, new File("target/screens/main-test.png"));
        assertTrue(subuh.getText().toString(), subuh.getText().toString().matches(".*\\d:\\d\\d.*"));
    }
}
