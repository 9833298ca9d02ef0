/*
 * Stand-in for the spots progress dialog library (dmax.dialog, not served by any registry): an
 * AlertDialog that shows an indeterminate progress bar beside its message. Only the members the app
 * calls: Builder().setContext(context).build(), then setMessage/show/dismiss of AlertDialog.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SpotsDialog extends AlertDialog {

    private final TextView messageView;

    SpotsDialog(Context context) {
        super(context);
        setCancelable(false);
        messageView = new TextView(context);
        messageView.setPadding(24, 0, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(getContext()));
        layout.addView(messageView);
        setView(layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context);
        }
    }
}
