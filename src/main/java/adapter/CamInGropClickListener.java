/*
 * Handles the taps in one camera row of the group editor (CamInGropAdapter). In add mode the info
 * area and the select image check or uncheck the camera; otherwise the close image asks for
 * confirmation and takes the camera out of the group's list (saved with the group).
 */
package adapter;

import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.adapter.set.CamInGropAdapter;
import com.evvelix.fomako.kd.live.view.AlertDialogConfirm;
import com.ralvotec.sdk.db.bean.CameraBean;

public final class CamInGropClickListener implements View.OnClickListener {
    public final CamInGropAdapter adapter;
    public final CameraBean camera;

    public CamInGropClickListener(CamInGropAdapter adapter, CameraBean camera) {
        this.adapter = adapter;
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (adapter.addModel && (id == R.id.camerainfo || id == R.id.editimg)) {
            camera.setSelect(!camera.isSelect());
            adapter.notifyDataSetChanged();
        } else if (!adapter.addModel && id == R.id.closeimg) {
            if (adapter.confirmDialog == null) {
                adapter.confirmDialog = new AlertDialogConfirm(adapter.context);
            }
            adapter.confirmDialog.setMessge(camera.getAliasOrName());
            adapter.confirmDialog.setOnDialogClickListener(isPositive -> {
                if (isPositive && adapter.sourceList != null) {
                    adapter.sourceList.remove(camera);
                    adapter.resetListData(adapter.sourceList);
                }
            });
            adapter.confirmDialog.show();
        }
    }
}
