/*
 * Receives the "name changed" reports of a TextChangeDetector. Kind 2: EditPresetDialog, whose
 * nameValid flag (only a changed name may be submitted) follows the report.
 */
package callback;

import com.evvelix.fomako.kd.live.view.dialog.EditPresetDialog;
import com.evvelix.fomako.kd.live.view.dialog.EditPresetDialog$ChangeDetectWatcher$OnChangeListener;

public final class ChangedCallback implements EditPresetDialog$ChangeDetectWatcher$OnChangeListener {
    public final int kind;
    public final Object target;

    public ChangedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(boolean changed) {
        if (kind == 2) {
            ((EditPresetDialog) target).nameValid = changed;
        }
    }
}
