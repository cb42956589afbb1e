/*
 * Builds the menu list in code. The language setting picks one column of LABELS, three fixed
 * labels are appended, and the rows are shown in a ListView created here instead of one inflated
 * from a layout. A tap's position indexes SCREENS directly, so the row list and SCREENS must keep
 * the same length and order. LABELS has 22 rows, three literals follow, and SCREENS holds 25
 * classes.
 */
package com.oblatra.waktusolattv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The menu hub: one entry per settings or admin screen, labelled in the language of bahasaKey.
 * A tap opens the screen; back closes the menu, and MainActivity then restarts the main screen.
 */
public class MainMenu extends Activity {

    /** Labels per entry: {English, Malay, Indonesian}. */
    private static final int[][] LABELS = {
            {R.string.pref_waktu_solat, R.string.pref_waktu_solat_my, R.string.pref_waktu_solat_id},
            {R.string.pref_antaramuka, R.string.pref_antaramuka_my, R.string.pref_antaramuka_id},
            {R.string.pref_paparan, R.string.pref_paparan_my, R.string.pref_paparan_id},
            {R.string.pref_board, R.string.pref_board_my, R.string.pref_board_id},
            {R.string.pref_warna, R.string.pref_warna_my, R.string.pref_warna_id},
            {R.string.pref_text, R.string.pref_text_my, R.string.pref_text_id},
            {R.string.pref_kuliah, R.string.pref_kuliah_my, R.string.pref_kuliah_id},
            {R.string.pref_masa_kuliah, R.string.pref_masa_kuliah_my, R.string.pref_masa_kuliah_id},
            {R.string.pref_senarai_nama, R.string.pref_senarai_nama_my, R.string.pref_senarai_nama_id},
            {R.string.pref_tugasan, R.string.pref_tugasan_my, R.string.pref_tugasan_id},
            {R.string.pref_tarikh_penting, R.string.pref_tarikh_penting_my, R.string.pref_tarikh_penting_id},
            {R.string.pref_pembetulan, R.string.pref_pembetulan_my, R.string.pref_pembetulan_id},
            {R.string.pref_tabung_jumaat, R.string.pref_tabung_jumaat_my, R.string.pref_tabung_jumaat_id},
            {R.string.pref_pendapatan, R.string.pref_pendapatan_my, R.string.pref_pendapatan_id},
            {R.string.pref_perbelanjaan, R.string.pref_perbelanjaan_my, R.string.pref_perbelanjaan_id},
            {R.string.pref_banner, R.string.pref_banner_my, R.string.pref_banner_id},
            {R.string.pref_video, R.string.pref_video_my, R.string.pref_video_id},
            {R.string.pref_tutorial_banner, R.string.pref_tutorial_banner_my, R.string.pref_tutorial_banner_id},
            {R.string.pref_upgrade, R.string.pref_upgrade_my, R.string.pref_upgrade_id},
            {R.string.pref_info, R.string.pref_info_my, R.string.pref_info_id},
            {R.string.pref_tutorial, R.string.pref_tutorial_my, R.string.pref_tutorial_id},
            {R.string.pref_tutorial_unlock, R.string.pref_tutorial_unlock_my, R.string.pref_tutorial_unlock_id},
    };

    /** The screen of each entry: LABELS' order, then the three entries no string names. */
    private static final Class<?>[] SCREENS = {
            SettingsActivity.class, AntaramukaActivity.class, SettingThemeActivity.class, UmumActivity.class,
            WarnaActivity.class, RunningTextActivity.class, JadualKuliahActivity.class,
            SenaraiMasaSolatActivity.class, SenaraiNamaActivity.class, TugasanActivity.class,
            TarikhPentingActivity.class, PembetulanActivity.class, AdminTabungJumaatActivity.class,
            AdminPendapatanActivity.class, AdminPerbelanjaanActivity.class, AdminBannerActivity.class,
            AdminVideoNewActivity.class, CreateBannerActivity.class, UpgradeActivity.class,
            SplashScreenActivity.class, TutorialAplikasiActivity.class, TutorialUnlockActivity.class,
            RingtoneSelectionActivity.class, ContentFromPhoneActivity.class, TutorialActivity.class,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // "1" Malay, "3" Indonesian, anything else English, as on the main screen.
        String bahasaKey = PreferenceManager.getDefaultSharedPreferences(this).getString("bahasaKey", "2");
        // Gives the column index into each LABELS row, always 0, 1 or 2, so label[bahasa] cannot
        // go out of bounds. For example, the default "2" yields 0 and "3" yields 2.
        int bahasa = bahasaKey.equals("1") ? 1 : bahasaKey.equals("3") ? 2 : 0;

        ArrayList<String> items = new ArrayList<String>();
        // Each LABELS row yields one item from the chosen column, so positions 0 to 21 line up
        // with the first 22 SCREENS entries.
        for (int[] label : LABELS) {
            items.add(getString(label[bahasa]));
        }
        // These three untranslated labels take positions 22, 23 and 24, and open
        // RingtoneSelectionActivity, ContentFromPhoneActivity and TutorialActivity in that order.
        items.add("Notification");
        items.add("Remote");
        items.add("Jamak Qasar");

        // The ListView is the whole content view; no layout resource is inflated for this screen.
        ListView list = new ListView(this);
        // simple_list_item_1 shows each string as one text row, and the adapter keeps the order of
        // items, so a list position equals its index in items.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position goes straight into SCREENS with no bound check. A row added without a
                // matching SCREENS entry would throw ArrayIndexOutOfBoundsException when tapped,
                // and a misplaced one would open the wrong screen. MainMenu is not finished here,
                // so it stays under the opened screen.
                startActivity(new Intent(MainMenu.this, SCREENS[position]));
            }
        });
        setContentView(list);
    }
}
