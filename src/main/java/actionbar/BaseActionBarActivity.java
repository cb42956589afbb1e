package actionbar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that show an action bar.
 */
public class BaseActionBarActivity extends AppCompatActivity {
}
