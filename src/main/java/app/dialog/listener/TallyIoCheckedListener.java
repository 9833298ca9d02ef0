/*
 * Records tally switch states in the static array TallyDialog.tallyStates, which all instances
 * share. Each toggle is also forwarded to the dialog's callback as code 1 with the text "true" or
 * "false".
 */
package app.dialog.listener;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.TallyDialog;
import com.suke.widget.SwitchButton;

public final class TallyIoCheckedListener implements SwitchButton.OnCheckedChangeListener{
    public final TallyDialog dialog;

    public TallyIoCheckedListener(TallyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Turning any switch on replaces the array with ten false entries before that switch's
        // slot is set, so afterwards only the switch just turned on reads true. Turning a switch
        // off writes false into the existing array.
        if (isChecked) {
            TallyDialog.tallyStates = new boolean[10];
        }
        // Each switch id maps to the slot one below its number; for example, tallyio10 writes
        // index 9. Ids with no case leave the array unchanged but still reach the callback.
        switch (view.getId()) {
            case R.id.tallyio1:
                TallyDialog.tallyStates[0] = isChecked;
                break;
            case R.id.tallyio2:
                TallyDialog.tallyStates[1] = isChecked;
                break;
            case R.id.tallyio3:
                TallyDialog.tallyStates[2] = isChecked;
                break;
            case R.id.tallyio4:
                TallyDialog.tallyStates[3] = isChecked;
                break;
            case R.id.tallyio5:
                TallyDialog.tallyStates[4] = isChecked;
                break;
            case R.id.tallyio6:
                TallyDialog.tallyStates[5] = isChecked;
                break;
            case R.id.tallyio7:
                TallyDialog.tallyStates[6] = isChecked;
                break;
            case R.id.tallyio10:
                TallyDialog.tallyStates[9] = isChecked;
                break;
        }
        if (this.dialog.callback != null) {
            this.dialog.callback.callbackMsg(1L, isChecked+"");
        }
    }
}
