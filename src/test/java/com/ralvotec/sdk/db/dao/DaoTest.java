/*
 * Exercises the ORM data access objects on a fresh database for each test. It covers the key-value
 * settings store and its expiry of old auto rows, camera and user storage with updates in place,
 * and reading a tour's preset list from its stored id string.
 */
package com.ralvotec.sdk.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.CrashBean;
import com.ralvotec.sdk.db.bean.PresetBean;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.ralvotec.sdk.db.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A fresh database for each test; TheApplication has registered its tables.
        OrmTool.instance = null;
    }

    @Test
    public void settingsStoreKeepsOneRowPerKeyAndExpiresOldAutoRows() {
        OrmMapDao map = new OrmMapDao(context);
        // Writing the same key twice replaces the value, so one row remains, and lookups work both
        // from key to value and from value to key.
        map.inputCrashVel("PTSpeed", "5", 1);
        map.inputCrashVel("PTSpeed", "8", 1);
        assertEquals("8", map.getVelFromKey("PTSpeed"));
        assertEquals("PTSpeed", map.getKeyFromVel("8"));
        assertEquals(1, map.getAllKeyed().size());

        CrashBean old = new CrashBean();
        old.setKey("autoOld");
        old.setVel("1");
        old.setStatus(OrmMapDao.CamraeAutoStatusTag);
        // The row is dated 25 hours back, 90,000,000 ms, and carries the auto status tag, so
        // checkClearOldTag considers it.
        old.setTime(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        map.saveCrash(old);
        // A fresh auto row is written now; it must survive the clear.
        map.inputCrashVel("autoNew", "2", OrmMapDao.CamraeAutoStatusTag);
        // The clear returns the number of rows it removed, which here is autoOld alone.
        assertEquals(1, map.checkClearOldTag());
        // A missing key reads back as an empty string, not null.
        assertEquals("", map.getVelFromKey("autoOld"));
        assertEquals("2", map.getVelFromKey("autoNew"));
    }

    @Test
    public void cameraIsStoredThenUpdatedInPlace() {
        OrmCameraDao dao = new OrmCameraDao(context);
        CameraBean camera = new CameraBean();
        camera.setAuther("admin");
        camera.setIp("127.0.0.1");
        camera.setName("cam1");
        camera.setProtocol("visca_ip");
        camera.setPort(52381);
        // On create, saveBean fills in the bean's _id, which the test reads next.
        assertTrue(dao.saveBean(camera).isCreated());
        long id = camera.get_id();

        CameraBean stored = dao.getBeanFromId(id);
        assertEquals("cam1", stored.getName());
        assertEquals(52381, stored.getPort());

        stored.setName("cam2");
        // updateBb changes the existing row, so a lookup by IP finds one camera with the same id
        // and the new name.
        assertTrue(dao.updateBb(stored).isUpdated());
        List<CameraBean> byIp = dao.getBeanFromIp("127.0.0.1");
        assertEquals(1, byIp.size());
        assertEquals(id, (long) byIp.get(0).get_id());
        assertEquals("cam2", byIp.get(0).getName());
    }

    @Test
    public void userIsStoredAndUpdatedByAccount() {
        UserDao dao = new UserDao(context);
        UserBean user = new UserBean();
        user.setAccount("admin");
        user.setPassword("111111");
        // For users, updateBb creates a row when the account is new and updates that row when the
        // account exists, matching on account rather than on id.
        assertTrue(dao.updateBb(user).isCreated());

        UserBean changed = new UserBean();
        changed.setAccount("admin");
        changed.setPassword("222222");
        assertTrue(dao.updateBb(changed).isUpdated());
        assertEquals(1, dao.getUserBeanAll().size());
        assertEquals("222222", dao.getUserBeanFromAccount("admin").getPassword());
    }

    @Test
    public void aTourSavedWithoutPresetTimesStillListsItsPresets() {
        // Tours saved before the preset times were stored hold the preset ids alone.
        SceneBean tour = new SceneBean();
        // Each id is followed by #, so 3#1# names preset 3 and then preset 1; preset 2 is in the
        // list but not in the tour.
        tour.setPtzJson("3#1#");
        List<PresetBean> presets = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            PresetBean preset = new PresetBean();
            preset.setID(i);
            presets.add(preset);
        }
        List<PresetBean> listed = tour.getPresets(presets);
        // The listing keeps the tour's order, not the order of the preset list.
        assertEquals(2, listed.size());
        assertEquals(3, listed.get(0).getID());
        assertEquals(1, listed.get(1).getID());
    }
}
