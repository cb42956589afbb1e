// Stand-in for androidx.fragment's FragmentManagerViewModel, under the obfuscated name
// app.card.TypedFactory uses (z_2): a model that keeps whether its fragments' states are
// saved automatically.
package androidx.fragment.app;

import androidx.lifecycle.A_2;

public class z_2 extends A_2 {
    public final boolean stateAutomaticallySaved;

    public z_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
