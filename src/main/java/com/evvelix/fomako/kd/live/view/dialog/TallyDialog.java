/*
 * Shows a panel of switches for the tally IO lines, whose on/off values live in a static array
 * shared by every instance. onCreate copies that array into the switches, disables switch 8, and
 * attaches one TallyIoCheckedListener, built with this dialog, to the other switches.
 * getTallyIOStates exposes the array. The dialog ignores back presses and outside touches and
 * closes only through the negative button.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;
import com.evvelix.fomako.kd.live.view.DialogBase;
import com.suke.widget.SwitchButton;

import java.util.Objects;

import app.dialog.listener.TallyIoCheckedListener;

public class TallyDialog extends DialogBase implements View.OnClickListener {

    //tallyio 开关状态集合
    public static volatile boolean[] tallyStates = new boolean[]{true, true, true, true, true, true, true, true, true, true};

    public CallBackDailog callback;
    public SwitchButton tallyButton1;
    public SwitchButton tallyButton2 ;
    public SwitchButton tallyButton3 ;
    public SwitchButton tallyButton4 ;
    public SwitchButton tallyButton5 ;
    public SwitchButton tallyButton6 ;
    public SwitchButton tallyButton7 ;
    public SwitchButton tallyButton8 ;
    /**
     * Numbering follows the layout ids: there is no ninth switch, and tallyButton10 reads
     * tallyStates[9].
     */
    public SwitchButton tallyButton10 ;


    public TallyDialog(Context context) {
        super(context, R.style.CommDialog);

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // This is the only close path, since the dialog is neither cancelable nor closed by
        // outside touches.
        if (viewId == R.id.tv_dialog_privacy_negative) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_tally);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.tv_dialog_privacy_negative).setOnClickListener(this);

        //获取按键控件
        tallyButton1 = findViewById(R.id.tallyio1);
        tallyButton2 = findViewById(R.id.tallyio2);
        tallyButton3 = findViewById(R.id.tallyio3);
        tallyButton4 = findViewById(R.id.tallyio4);
        tallyButton5 = findViewById(R.id.tallyio5);
        tallyButton6 = findViewById(R.id.tallyio6);
        tallyButton7 = findViewById(R.id.tallyio7);
        tallyButton8 = findViewById(R.id.tallyio8);
        tallyButton10= findViewById(R.id.tallyio10);

        //设置居中显示
        Window window = getWindow();
        // Fails fast with a NullPointerException if there is no window, before any layout
        // attribute is changed.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        //设置开关状态
        tallyButton1.setChecked(tallyStates[0]);
        tallyButton2.setChecked(tallyStates[1]);
        tallyButton3.setChecked(tallyStates[2]);
        tallyButton4.setChecked(tallyStates[3]);
        tallyButton5.setChecked(tallyStates[4]);
        tallyButton6.setChecked(tallyStates[5]);
        tallyButton7.setChecked(tallyStates[6]);
        // Switch 8 is only disabled: it gets no stored state and no listener, so tallyStates[7]
        // and tallyStates[8] are never shown here.
        tallyButton8.setEnabled(false);
        tallyButton10.setChecked(tallyStates[9]);
        // A single listener serves all eight enabled switches. It is attached after setChecked, so
        // loading the stored states does not fire it.
        TallyIoCheckedListener listener = new TallyIoCheckedListener(this);
        tallyButton1.setOnCheckedChangeListener(listener);
        tallyButton2.setOnCheckedChangeListener(listener);
        tallyButton3.setOnCheckedChangeListener(listener);
        tallyButton4.setOnCheckedChangeListener(listener);
        tallyButton5.setOnCheckedChangeListener(listener);
        tallyButton6.setOnCheckedChangeListener(listener);
        tallyButton7.setOnCheckedChangeListener(listener);
        tallyButton10.setOnCheckedChangeListener(listener);
    }


    //拿 tally 开关状态
    public boolean[] getTallyIOStates() {
        // Returns the live static array, not a copy, so writes through it change what every
        // TallyDialog shows; volatile covers only the array reference, not its elements.
        return tallyStates;
    }
    public void setCallBackDailog(CallBackDailog callBackDailog) {
        this.callback = callBackDailog;
    }
}
