/*
 * Tab of twelve user-configurable function keys. Each key's name and hex command are stored as
 * JSON under the keys FNCmdDbKeys1 to FNCmdDbKeys12 through OrmMapDao. onViewCreated wires the
 * buttons, and then loadFnConfigs fills fnConfigs with one FNConfig per slot and labels the
 * buttons. A short press sends the slot's command through PTZControl.setFNVisca, or opens
 * SettingFNSDialog when the slot has no command, while a long press always opens the dialog. The
 * dialog receives loadFnConfigs as its callback, and its edit fields go to KeyInputTool when one
 * was set.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.bean.FNConfig;
import com.evvelix.fomako.kd.live.databinding.FragmentTabFnsbtBinding;
import com.evvelix.fomako.kd.live.tool.KeyInputTool;
import com.evvelix.fomako.kd.live.tool.PTZControl;
import com.evvelix.fomako.kd.live.view.dialog.SettingFNSDialog;

import java.util.ArrayList;

/**
 * 快捷功能键
 */
public class TabFNBTFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read by onViewCreated and loadFnConfigs to reach the buttons.
     */
    public FragmentTabFnsbtBinding binding;
    public PTZControl ptzControl;
    /**
     * Optional. When it is set, showFnDialog passes it the edit fields of each new dialog.
     */
    public KeyInputTool keyInputTool;
    //功能后的触发的名字和指令
    public final ArrayList<FNConfig> fnConfigs = new ArrayList<>();
    /**
     * Only the latest dialog is kept. showFnDialog dismisses a dialog that is still showing before
     * replacing it.
     */
    public SettingFNSDialog fnDialog;
    /**
     * Created in onViewCreated before loadFnConfigs runs, because the loader reads every slot
     * through it.
     */
    public OrmMapDao dao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_fnsbt, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) binding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners funnel into onFnKeyClick. The long-press listener returns true, so the
        // press is consumed and no ordinary click follows it.
        View.OnClickListener listener = v -> onFnKeyClick(v, false);
        View.OnLongClickListener longListener = v -> {
            onFnKeyClick(v, true);
            return true;
        };
        binding.fbt1.setOnClickListener(listener);
        binding.fbt2.setOnClickListener(listener);
        binding.fbt3.setOnClickListener(listener);
        binding.fbt4.setOnClickListener(listener);
        binding.fbt5.setOnClickListener(listener);
        binding.fbt6.setOnClickListener(listener);
        binding.fbt7.setOnClickListener(listener);
        binding.fbt8.setOnClickListener(listener);
        binding.fbt9.setOnClickListener(listener);
        binding.fbt10.setOnClickListener(listener);
        binding.fbt11.setOnClickListener(listener);
        binding.fbt12.setOnClickListener(listener);
        binding.fbt1.setOnLongClickListener(longListener);
        binding.fbt2.setOnLongClickListener(longListener);
        binding.fbt3.setOnLongClickListener(longListener);
        binding.fbt4.setOnLongClickListener(longListener);
        binding.fbt5.setOnLongClickListener(longListener);
        binding.fbt6.setOnLongClickListener(longListener);
        binding.fbt7.setOnLongClickListener(longListener);
        binding.fbt8.setOnLongClickListener(longListener);
        binding.fbt9.setOnLongClickListener(longListener);
        binding.fbt10.setOnLongClickListener(longListener);
        binding.fbt11.setOnLongClickListener(longListener);
        binding.fbt12.setOnLongClickListener(longListener);

        // The dao must exist before loadFnConfigs, which reads all twelve stored entries from it.
        dao = new OrmMapDao(getActivity());
        loadFnConfigs();
    }

    /**
     * 功能键点击，isLong 表示长按
     */
    private void onFnKeyClick(View v, boolean isLong) {
        // Slot numbers run from 1 to 12. For an unknown id the value stays -1, and the guard below
        // ignores the event.
        int key = -1;
        switch (v.getId()) {
            case R.id.fbt1:
                key = 1;
                break;
            case R.id.fbt2:
                key = 2;
                break;
            case R.id.fbt3:
                key = 3;
                break;
            case R.id.fbt4:
                key = 4;
                break;
            case R.id.fbt5:
                key = 5;
                break;
            case R.id.fbt6:
                key = 6;
                break;
            case R.id.fbt7:
                key = 7;
                break;
            case R.id.fbt8:
                key = 8;
                break;
            case R.id.fbt9:
                key = 9;
                break;
            case R.id.fbt10:
                key = 10;
                break;
            case R.id.fbt11:
                key = 11;
                break;
            case R.id.fbt12:
                key = 12;
                break;
        }
        if (key > 0) {
            // Converts to a zero-based list index. For example, fbt3 gives key 3 and index 2,
            // which is the third FNConfig loaded.
            key = key - 1;
            // The size check skips a key whose slot has not been loaded, so get never throws here.
            if (fnConfigs != null && fnConfigs.size() > key) {
                if (isLong) {//如果是长按，就显示编辑框
                    showFnDialog(fnConfigs.get(key));
                } else {//如果是短按需要判断是否设置了指令，点击就就直接触发,如果没有找到指令就显示编辑框
                    // Only the hex command decides whether a short press sends or edits. The name
                    // is passed along with the command.
                    String cmd = fnConfigs.get(key).getF1Hex();
                    String cmdName = fnConfigs.get(key).getF1Name();
                    if (!TextUtils.isEmpty(cmd)) {
                        if (ptzControl != null) ptzControl.setFNVisca(true, cmd, cmdName);
                    } else {
                        showFnDialog(fnConfigs.get(key));
                    }
                }
            }
        }
    }

    /**
     * 加载保存的配置
     */
    public final void loadFnConfigs() {
        fnConfigs.clear();
        // Slots load in order 1 to 12, so list position i holds slot i+1. Each pass of this loop
        // adds exactly one entry, stored or default.
        for (int i = 1; i <= 12; i++) {
            String fCmd = dao.getVelFromKey("FNCmdDbKeys" + i);
            FNConfig config = null;
            if (!TextUtils.isEmpty(fCmd)) {
                // Malformed JSON is caught and logged. The slot then falls back to the default
                // below instead of aborting the whole load.
                try {
                    config = GsonUtils.fromJson(fCmd, FNConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (config != null) {
                fnConfigs.add(config);
            } else {
                // Default for an empty or unreadable slot: id i and the name F followed by the
                // slot number, so slot 4 becomes F4. No command is set here, so a short press on
                // it opens the dialog.
                config = new FNConfig();
                config.setId(i);
                config.setF1Name("F" + i);
                fnConfigs.add(config);
            }
        }
        if (fnConfigs != null) {
            // Entry i labels button fbt followed by i+1. An empty name leaves that button's
            // current text untouched.
            for (int i = 0; i < fnConfigs.size(); i++) {
                String name = fnConfigs.get(i).getF1Name();
                if (i == 0) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt1.setText(name);
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt2.setText(name);
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt3.setText(name);
                    }
                } else if (i == 3) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt4.setText(name);
                    }
                } else if (i == 4) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt5.setText(name);
                    }
                } else if (i == 5) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt6.setText(name);
                    }
                } else if (i == 6) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt7.setText(name);
                    }
                } else if (i == 7) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt8.setText(name);
                    }
                } else if (i == 8) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt9.setText(name);
                    }
                } else if (i == 9) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt10.setText(name);
                    }
                } else if (i == 10) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt11.setText(name);
                    }
                } else if (i == 11) {
                    if (!TextUtils.isEmpty(name)) {
                        binding.fbt12.setText(name);
                    }
                }
            }
        }
    }

    /**
     * 功能按钮弹窗
     */
    public final void showFnDialog(FNConfig config) {
        // Closes a dialog that is still open first, so two editors never stack.
        if (fnDialog != null && fnDialog.isShowing()) {
            fnDialog.dismiss();
        }
        // FnConfigSubmitListener stores the submitted slot and reloads; config is the slot being
        // edited.
        fnDialog = new SettingFNSDialog(getActivity(), new FnConfigSubmitListener(this), config);
        fnDialog.show();
        // Skipped when no KeyInputTool was set. Otherwise the new dialog's edit list is handed
        // over after show.
        if (keyInputTool != null)
            keyInputTool.setInputEdits(fnDialog.getEditList());
    }

    /**
     * True only while the dialog created by showFnDialog is on screen.
     */
    public boolean isShowFNDai() {
        return fnDialog != null && fnDialog.isShowing();
    }

    /**
     * Injected by the host. showFnDialog reads it when a dialog opens, so it can be set any time
     * before that.
     */
    public void setKeyInputCall(KeyInputTool keyInputTool) {
        this.keyInputTool = keyInputTool;
    }

    /**
     * Injected by the host. Until it is set, short presses on keys with a stored command do
     * nothing.
     */
    public void setPtzControl(PTZControl ptzControl) {
        this.ptzControl = ptzControl;
    }

}
