/*
 * Shows a list of up to six selectable entries whose texts depend on type: serial port names for
 * 1, baud rates for 2, UART protocols for 3 and network protocols for 4. createDialog builds the
 * dialog and binds all six TextViews to one shared ViscaItemClickListener. notifyRecall then
 * passes the chosen string back through RecallApi, tagged with type so the receiver can tell which
 * list it came from. The close button is handled by ExitClickListener with code 12.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Arrays;

import app.dialog.ExitClickListener;
import app.dialog.listener.ViscaItemClickListener;

import com.ralvotec.sdk.db.bean.Constant;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.FMConstant;
import com.evvelix.fomako.kd.live.interfaces.CameraRtspBackNet;
import com.evvelix.fomako.kd.live.interfaces.RecallApi;
import com.evvelix.fomako.kd.live.view.DialogBase;

public class DialogVisca {
    public DialogBase dialog;
    public final Context context;
    public final String protocol;
    public final int type;
    /**
     * Bound in createDialog and null until it runs.
     */
    public TextView item1View, item2View, item3View, item4View, item5View, item6View;
    public RecallApi recallApi;

    public DialogVisca(Context context, String protocol, int type) {
        this.context = context;
        this.protocol = protocol;
        this.type = type;
    }

    /**
     * The VISCA-over-IP transport list (type 4), shown through showDialog.
     */
    public DialogVisca(Context context) {
        this(context, "", 4);
    }

    /**
     * Shows the transport list with the current label marked and reports the tapped entry: UDP
     * as visca type 2, TCP as 1, with the flag that back reads as the standard (non-Sony) variant.
     */
    public void showDialog(TextView typeView, String current, CameraRtspBackNet back) {
        setOsdYunTool((t, text) -> {
            int i = Arrays.asList(Constant.protocolNetVisca).indexOf(text);
            back.onBackTypeVisca(i >= 0, i < 0 ? -1 : 2 - i % 2, Constant.protocolSONYVISCA[Math.max(i, 0) % 2], i == 0 || i == 1);
        });
        createDialog();
        for (TextView item : new TextView[]{item1View, item2View, item3View, item4View}) {
            if (item.getText().toString().equals(current)) {
                item.setBackgroundColor(context.getResources().getColor(R.color.orange_));
            }
        }
    }

    public void createDialog() {
        dialog = new DialogBase(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_edit_visca);
        dialog.show();

        item1View = dialog.findViewById(R.id.item1);
        item2View = dialog.findViewById(R.id.item2);
        item3View = dialog.findViewById(R.id.item3);
        item4View = dialog.findViewById(R.id.item4);
        item5View = dialog.findViewById(R.id.item5);
        item6View = dialog.findViewById(R.id.item6);
        ViscaItemClickListener itemClickListener = new ViscaItemClickListener(this);
        item1View.setOnClickListener(itemClickListener);
        item2View.setOnClickListener(itemClickListener);
        item3View.setOnClickListener(itemClickListener);
        item4View.setOnClickListener(itemClickListener);
        item5View.setOnClickListener(itemClickListener);
        item6View.setOnClickListener(itemClickListener);

        // For type 1 with the first UART protocol, six entries appear: three port names plus the
        // same three with a sony suffix; any other protocol leaves only the first two port names
        // visible.
        if (type == 1) {
            item1View.setText(FMConstant.getTtysNames()[0]);
            item2View.setText(FMConstant.getTtysNames()[1]);
            if (protocol.equals(Constant.protocolUARTs[0])) {
                item3View.setText(FMConstant.getTtysNames()[2]);
                item4View.setText(FMConstant.getTtysNames()[0] + "(sony)");
                item5View.setText(FMConstant.getTtysNames()[1] + "(sony)");
                item6View.setVisibility(View.VISIBLE);
                item6View.setText(FMConstant.getTtysNames()[2] + "(sony)");
            } else {
                item3View.setVisibility(View.GONE);
                item4View.setVisibility(View.GONE);
                item5View.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            dialog.findViewById(R.id.itme4line).setVisibility(View.GONE);
            item1View.setText(Constant.protocolUARTs[0]);
            item2View.setText(Constant.protocolUARTs[1]);
            item3View.setText(Constant.protocolUARTs[2]);
            item4View.setVisibility(View.GONE);
            item5View.setVisibility(View.GONE);
        } else if (type == 2) {
            item1View.setText(Constant.baudrateNames[0] + "");
            item2View.setText(Constant.baudrateNames[1] + "");
            item3View.setText(Constant.baudrateNames[2] + "");
            item4View.setText(Constant.baudrateNames[3] + "");
            item5View.setVisibility(View.GONE);
        } else if (type == 4) {
            item1View.setText(Constant.protocolNetVisca[0] + "");
            item2View.setText(Constant.protocolNetVisca[1] + "");
            item3View.setText(Constant.protocolNetVisca[2] + "");
            item4View.setText(Constant.protocolNetVisca[3] + "");
            item5View.setVisibility(View.GONE);
        }
        ((ImageButton) dialog.findViewById(R.id.cancelimg)).setOnClickListener(new ExitClickListener(12, this));
    }

    /**
     * Does nothing when no RecallApi was set; otherwise the dialog's type becomes the code passed
     * along with the chosen text.
     */
    public static void notifyRecall(DialogVisca visca, String text) {
        RecallApi recallApi = visca.recallApi;
        if (recallApi != null) {
            recallApi.recallme(visca.type, text);
        }
    }

    /**
     * Needs createDialog to have run first, since dialog is null before that.
     */
    public void destoryDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the RecallApi that notifyRecall reports to; without it selections go nowhere.
     */
    public void setOsdYunTool(RecallApi recallApi) {
        this.recallApi = recallApi;
    }
}
