/*
 * A MenuInflater for mode menus that adds nothing to the base class.
 */
package actionmode;

import android.content.Context;
import android.view.MenuInflater;

public class ModeMenuInflater extends MenuInflater {
    public ModeMenuInflater(Context context) {
        super(context);
    }
}
