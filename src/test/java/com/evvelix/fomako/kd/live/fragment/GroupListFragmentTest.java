/*
 * Robolectric test that puts one camera in the database and one group in the static
 * Constant.GroupMap, opens GroupListFragment, and walks the group editor until the camera belongs
 * to the group. Group membership is then read back from the database through
 * OrmCameraDao.getBeanFromGroup. tearDown clears GroupMap after the test because it is static.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.evvelix.fomako.kd.live.R;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.CrashBean;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class GroupListFragmentTest {

    @After
    public void tearDown() {
        // The group map is static; the login screen fills it only when it is null.
        Constant.GroupMap = null;
    }

    @Test
    public void aCameraCheckedInTheGroupEditorJoinsTheGroup() {
        // A fresh database with only the crash and camera tables registered is enough for this
        // test.
        OrmTool.instance = null;
        OrmTool.setClassListFromObj(new CrashBean(), new CameraBean());
        OrmCameraDao cameras = new OrmCameraDao(RuntimeEnvironment.getApplication());
        CameraBean camera = new CameraBean();
        camera.set_id(OrmTool.getRamLong());
        camera.setName("Stage");
        camera.setAuther(Constant.UserAccountDefaul);
        cameras.updateBb(camera);
        GroupBean group = new GroupBean();
        group.setId(2);
        group.setName("Studio");
        // Key 2 matches the group's id, and the same id is passed to getBeanFromGroup at the end.
        Constant.GroupMap = new TreeMap<>();
        Constant.GroupMap.put(2, GsonUtils.toJson(group));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupListFragment fragment = new GroupListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The camerainfo view in the first group row opens the editor dialog.
        fragment.groupAdapter.getView(0, null, fragment.listView).findViewById(R.id.camerainfo).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        // btn_right is tapped once before the camera list is used and again after the camera is
        // checked; membership is checked only after img_right is tapped.
        editor.findViewById(R.id.btn_right).performClick();
        ListAdapter list = ((ListView) editor.findViewById(R.id.poll_res_list)).getAdapter();
        // Checks the first camera by clicking the camerainfo view in a row built without a parent.
        list.getView(0, null, null).findViewById(R.id.camerainfo).performClick();
        editor.findViewById(R.id.btn_right).performClick();
        editor.findViewById(R.id.img_right).performClick();

        // Read from the database, so this passes only if the editor wrote the membership.
        assertEquals(1, cameras.getBeanFromGroup(2).size());
    }
}
