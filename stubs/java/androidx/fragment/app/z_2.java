// Stand-in for androidx.fragment's FragmentManagerViewModel, under the obfuscated name
// app.card.TypedFactory uses (z_2): the model of a fragment manager; its argument (whether
// fragments' states are saved automatically) is read by nothing here.
package androidx.fragment.app;

import androidx.lifecycle.A_2;

public class z_2 extends A_2 {
    public z_2(boolean stateAutomaticallySaved) {
    }
}
