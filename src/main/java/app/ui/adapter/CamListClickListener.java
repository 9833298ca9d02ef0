/*
 * Forwards clicks on a camera row's info view to the adapter's callback, code 3 for a tap and 4
 * for a long press, then refreshes the whole list; views with other ids are ignored.
 */
package app.ui.adapter;

import android.view.View;

import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.evvelix.fomako.kd.live.adapter.CamMListAdapter;
import com.evvelix.fomako.kd.live.interfaces.CameraCallBack;

public final class CamListClickListener implements View.OnClickListener, View.OnLongClickListener {
        public final CamMListAdapter adapter;
        public final CameraBean camera;


        public CamListClickListener(CamMListAdapter adapter, CameraBean camera) {
            this.adapter = adapter;
            this.camera = camera;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.camerainfo) {
                CameraCallBack callBack = this.adapter.callBack;
                if (callBack != null && this.camera != null) {
                    callBack.callbackMsg(3L, this.camera);
                }
                // The refresh runs even when no callback is set or the camera is null.
                this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (view.getId() == R.id.camerainfo) {
                CameraCallBack callBack = this.adapter.callBack;
                if (callBack != null && this.camera != null) {
                    callBack.callbackMsg(4L, this.camera);
                }
                this.adapter.notifyDataSetChanged();
                return true;
            }
            // Returning false leaves the long press unconsumed, so the view may still deliver a
            // click when the touch ends.
            return false;
        }
    }
