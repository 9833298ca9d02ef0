/*
 * Handles the taps in one camera row of the settings list (CamSetListAdapter). The info area and
 * the edit image send code 2 (modify), the up, down and top images codes 5, 6 and 7 to the
 * adapter's callback; the close image asks for confirmation and then deletes the camera from the
 * database and the list.
 */
package adapter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.CamSetListAdapter;
import com.evvelix.fomako.kd.live.data.DBHelper;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;
import com.ralvotec.sdk.db.bean.CameraBean;

import holder.CamSetViewHolder;

public final class CamSetClickListener implements View.OnClickListener {
    public final CamSetListAdapter adapter;
    public final CamSetViewHolder holder;
    public final CameraBean camera;

    public CamSetClickListener(CamSetListAdapter adapter, CamSetViewHolder holder, CameraBean camera) {
        this.adapter = adapter;
        this.holder = holder;
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeimg) {
            if (adapter.confirmDialog == null) {
                adapter.confirmDialog = new AlertDialogConfirm(adapter.context);
            }
            adapter.confirmDialog.setMessge(camera.getAliasOrName());
            adapter.confirmDialog.setOnDialogClickListener(isPositive -> {
                if (isPositive) {
                    new DBHelper(adapter.context).deleteDevicesFromDatabase(camera.get_id());
                    if (adapter.sourceList != null) {
                        adapter.sourceList.remove(camera);
                    }
                    adapter.resetListData(adapter.sourceList);
                    ToastUtils.showShort(R.string.msg_delete_success);
                }
            });
            adapter.confirmDialog.show();
            return;
        }
        long code;
        if (id == R.id.camerainfo || id == R.id.editimg) {
            code = 2;
        } else if (id == R.id.upimg) {
            code = 5;
        } else if (id == R.id.downimg) {
            code = 6;
        } else if (id == R.id.topimg) {
            code = 7;
        } else {
            return;
        }
        if (adapter.callBack != null) {
            adapter.callBack.callbackMsg(code, camera);
        }
    }
}
