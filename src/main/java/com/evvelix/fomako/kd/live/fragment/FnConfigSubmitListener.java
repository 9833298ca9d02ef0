/*
 * Dialog submit handler for FN button settings. It stores the submitted config as JSON under
 * "FNCmdDbKeys" plus the config id, shows a success toast and reloads the fragment's configs so
 * the buttons show what was saved.
 */
package com.evvelix.fomako.kd.live.fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.bean.FNConfig;
import com.evvelix.fomako.kd.live.view.dialog.SettingFNSDialog;

public final class FnConfigSubmitListener implements SettingFNSDialog.OnClickListener {

            public final TabFNBTFragment fragment;

            public FnConfigSubmitListener(TabFNBTFragment fragment) {
                this.fragment = fragment;
            }

            public final void onClickSubmit(FNConfig fncfg) {
                // A null config is dropped without saving or reloading.
                if (fncfg != null) {
                    // The key is built from the id, so id 3 gives "FNCmdDbKeys3" and a later save
                    // with the same id overwrites it.
                    this.fragment.dao.inputCrashVel("FNCmdDbKeys" + fncfg.getId(), GsonUtils.toJson(fncfg), 1);
                    ToastUtils.showShort(R.string.success);
                    this.fragment.loadFnConfigs();
                }
            }
        }
