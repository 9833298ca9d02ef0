/*
 * Reports whether an EditText's content differs from what it held when the watcher was created.
 * The constructor snapshots the text, and every edit compares the new text with that snapshot and
 * calls onChanged with true or false.
 */
package app.dialog.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evvelix.fomako.kd.live.view.dialog.EditPresetDialog$ChangeDetectWatcher$OnChangeListener;

import callback.ChangedCallback;

public final class TextChangeDetector implements TextWatcher {
    public final String initialText;

    public final EditPresetDialog$ChangeDetectWatcher$OnChangeListener listener;

    public TextChangeDetector(EditText editText, ChangedCallback callback) {
        this.initialText = editText.getText().toString();
        this.listener = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changing the text and then restoring the original reports false again, because the
        // comparison is always against the initial snapshot and never against the previous edit.
        this.listener.onChanged(!s.toString().equals(this.initialText));
    }
}
