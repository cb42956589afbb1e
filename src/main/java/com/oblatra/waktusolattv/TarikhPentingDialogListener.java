/*
 * Dialog button listener that hands the dialog and the clicked button index straight to
 * TarikhPentingActivity.dismissDialog.
 */
package com.oblatra.waktusolattv;

import android.content.DialogInterface;

public final class TarikhPentingDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        TarikhPentingActivity.dismissDialog(dialogInterface, n);
    }
}
