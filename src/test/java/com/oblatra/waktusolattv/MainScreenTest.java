package com.oblatra.waktusolattv;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MainScreenTest {
    @Test
    public void freshInstallShowsTodaysTimesForTheDefaultZone() throws Exception {
        MainActivity main = TestEnv.startApp();
        TestEnv.screenshot(main.getWindow().getDecorView(), 960, 540, new File("target/screens/main-test.png"));
        String subuh = ((TextView) main.findViewById(R.id.txt_subuh)).getText().toString();
        assertTrue(subuh, subuh.matches(".*\\d:\\d\\d.*"));
    }
}
