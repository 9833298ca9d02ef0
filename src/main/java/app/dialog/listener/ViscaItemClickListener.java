/*
 * Handles a tap on one of the six option rows of DialogVisca. It tints the tapped view orange,
 * passes the trimmed text of the matching item view to DialogVisca.notifyRecall, and then closes
 * the dialog.
 */
package app.dialog.listener;

import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.DialogVisca;

public final class ViscaItemClickListener implements View.OnClickListener{
    public final DialogVisca dialog;

    public ViscaItemClickListener(DialogVisca dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The highlight uses the theme-less Resources.getColor(int) and is applied before any
        // branch runs.
        view.setBackgroundColor(this.dialog.context.getResources().getColor(R.color.orange_));
        // Row ids map one-to-one to item1View through item6View. An unknown id reports nothing,
        // but the view is still highlighted and the dialog still closes, because destoryDialog
        // runs after the switch on every path.
        switch (view.getId()) {
            case R.id.item1:
                DialogVisca.notifyRecall(this.dialog, this.dialog.item1View.getText().toString().trim());
                break;
            case R.id.item2:
                DialogVisca.notifyRecall(this.dialog, this.dialog.item2View.getText().toString().trim());
                break;
            case R.id.item3:
                DialogVisca.notifyRecall(this.dialog, this.dialog.item3View.getText().toString().trim());
                break;
            case R.id.item4:
                DialogVisca.notifyRecall(this.dialog, this.dialog.item4View.getText().toString().trim());
                break;
            case R.id.item5:
                DialogVisca.notifyRecall(this.dialog, this.dialog.item5View.getText().toString().trim());
                break;
            case R.id.item6:
                DialogVisca.notifyRecall(this.dialog, this.dialog.item6View.getText().toString().trim());
                break;
            default:
                break;
        }
        this.dialog.destoryDialog();
    }
}
