/*
 * Lets the user pick one of five display layouts and toggle a checkbox option, showing a preview
 * image for each choice. The layout is kept under "antaramukaKey" in the default shared
 * preferences as "1" to "5". The checkbox state is kept under "key_skrin_hitam" in the "PaparPref"
 * file as "ya" or "tidak". onCreate restores both before attaching the radio listener, so only
 * user changes are saved, and it picks the checkbox label by the "bahasaKey" preference.
 */
package com.oblatra.waktusolattv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class AntaramukaActivity extends AppCompatActivity {
    private static final String PREF_ANTARAMUKA_KEY = "antaramukaKey";
    /**
     * Used when no layout has been saved, so the first radio button and its image are preselected.
     */
    public static final String DEFAULT_ANTARAMUKA = "1";

    String bahasaKeya;
    private SharedPreferences preferences;
    private ImageView selectedImageView,secondaryImageView;
    private CheckBox paparYa;

    /**
     * Main preview for the selected layout.
     */
    private void updateSelectedImage(int imageResourceId) {
        selectedImageView.setImageResource(imageResourceId);
    }

    /**
     * Second preview, reflecting the checkbox state.
     */
    private void updateSelectedImageSecond(int imageResourceId) {
        secondaryImageView.setImageResource(imageResourceId);
    }

    String paparSkrinHitam;

    /**
     * Expects v to be the CheckBox, since the cast fails for any other view. Checked stores "ya"
     * and shows the kosong image; unchecked stores "tidak" and shows the bukan_kosong image.
     * commit writes synchronously before the preview changes.
     */
    public void itemClicked(View v) {
        //code to check if this checkbox is checked!
        CheckBox checkBox = (CheckBox) v;
        if(checkBox.isChecked()){
            SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("key_skrin_hitam", "ya");
            editor.commit();
            updateSelectedImageSecond(R.drawable.waktu_solat_tv_solat_sedang_berlangsung_kosong);
        }else {
            SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("PaparPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("key_skrin_hitam", "tidak");
            editor.commit();
            updateSelectedImageSecond(R.drawable.waktu_solat_tv_solat_sedang_berlangsung_bukan_kosong);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antaramuka);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Antaramuka");

        // Initialize SharedPreferences
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Find ImageView in the layout
        selectedImageView = findViewById(R.id.selectedImageView);
        secondaryImageView = findViewById(R.id.secondaryImageView);

        // BAHASA SEMASA
        bahasaKeya = preferences.getString("bahasaKey", "2").trim();

        // Get SharedPreferences
        SharedPreferences sharedpreferences = getSharedPreferences("PaparPref", Context.MODE_PRIVATE);

        // Retrieve the value using its key
        paparSkrinHitam = sharedpreferences.getString("key_skrin_hitam", null);
        paparYa = (CheckBox) findViewById(R.id.cb_skrin_hitam);

        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        // Checkbox
        if (paparSkrinHitam != null){
            if (paparSkrinHitam.equals("ya")){
                paparYa.setChecked(true);
                updateSelectedImageSecond(R.drawable.waktu_solat_tv_solat_sedang_berlangsung_kosong);
            }else {
                paparYa.setChecked(false);
                updateSelectedImageSecond(R.drawable.waktu_solat_tv_solat_sedang_berlangsung_bukan_kosong);
            }
        }else {
            // A null value means the option was never stored. This first-run path stores "ya" and
            // checks the box, but leaves the second preview with whatever image the layout
            // defines.
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("key_skrin_hitam", "ya");
            editor.commit();
            paparYa.setChecked(true);
        }

        // BILINGUAL
        if(bahasaKeya.equalsIgnoreCase("1")){
            // bahasaKey defaults to "2" and is trimmed before these tests. Only "1" and "3" pick
            // localized labels; "2" and any other value use the default string.
            paparYa.setText(getResources().getString(R.string.txt_skrin_hitam_my));
        }else if(bahasaKeya.equals("3")){
            paparYa.setText(getResources().getString(R.string.txt_skrin_hitam_id));
        }else{
            paparYa.setText(getResources().getString(R.string.txt_skrin_hitam));
        }

        RadioButton radioButton1 = findViewById(R.id.radioButton1);
        RadioButton radioButton2 = findViewById(R.id.radioButton2);
        RadioButton radioButton3 = findViewById(R.id.radioButton3);
        RadioButton radioButton4 = findViewById(R.id.radioButton4);
        RadioButton radioButton5 = findViewById(R.id.radioButton5);

        // Restoring happens before the listener is set below, so preselecting a button does not
        // write the preference again.
        String antaramukaKey = preferences.getString(PREF_ANTARAMUKA_KEY, DEFAULT_ANTARAMUKA);

        // Set pre-selected radio button based on antaramukaKey
        switch(antaramukaKey) {
            case "1":
                radioButton1.setChecked(true);
                updateSelectedImage(R.drawable.satu);
                break;
            case "2":
                radioButton2.setChecked(true);
                updateSelectedImage(R.drawable.dua);
                break;
            case "3":
                radioButton3.setChecked(true);
                updateSelectedImage(R.drawable.tiga);
                break;
            case "4":
                radioButton4.setChecked(true);
                updateSelectedImage(R.drawable.empat);
                break;
            case "5":
                radioButton5.setChecked(true);
                updateSelectedImage(R.drawable.lima);
                break;
            // An unknown stored value leaves every button unchecked and the main preview
            // unchanged.
            default:
                // No option selected
                break;
        }

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton selectedOption = findViewById(checkedId);
            // Each radio button's tag must be "1" to "5". Any other tag keeps the satu image but
            // is still saved as the key.
            String selectedValue = selectedOption.getTag().toString();
            int newImageResourceId = R.drawable.satu;
            switch(selectedValue) {
                case "1":
                    newImageResourceId = R.drawable.satu;
                    break;
                case "2":
                    newImageResourceId = R.drawable.dua;
                    break;
                case "3":
                    newImageResourceId = R.drawable.tiga;
                    break;
                case "4":
                    newImageResourceId = R.drawable.empat;
                    break;
                case "5":
                    newImageResourceId = R.drawable.lima;
                    break;
            }
            updateSelectedImage(newImageResourceId);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PREF_ANTARAMUKA_KEY, selectedValue);
            // apply writes asynchronously, unlike the commit calls used for the checkbox.
            editor.apply();
        });

    }
}
