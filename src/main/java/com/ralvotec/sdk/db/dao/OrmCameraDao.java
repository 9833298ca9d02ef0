/*
 * Stores CameraBean records in a local database through an ORMLite Dao taken from the shared
 * OrmTool, and looks them up by id, group, IP, protocol, name or owning account. The constructor
 * makes sure the table exists and sets ready only when that worked; every read or write checks
 * ready first and returns null or -1 without touching the Dao. Public methods are synchronized on
 * the instance, and the two write paths also lock the static dbLock, so createOrUpdate calls from
 * different instances never overlap. SQL errors are printed and turned into a null or -1 result
 * rather than thrown.
 */
package com.ralvotec.sdk.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmCameraDao {

  /**
   * Stays null, and ready stays false, when OrmTool cannot build a Dao for CameraBean.
   */
  public volatile Dao dao;
  public volatile AndroidConnectionSource connectionSource;
  public volatile boolean ready = false;//是否创建好
  /**
   * getBeanFromGroup treats this group id as "all non-loop sources of the default account" rather
   * than as a group filter.
   */
  public final static int GroupIdALL = 10;


  public OrmCameraDao(Context context) {
    final OrmTool ormTool = OrmTool.getInstance(context);
    dao = ormTool.initBeanDao(CameraBean.class);
    if (dao != null) {
      connectionSource = ormTool.getAconnectionSource();
      try {
        if (!dao.isTableExists()) {
          TableUtils.createTableIfNotExists(connectionSource, CameraBean.class);
        }
      } catch (SQLException e) {
        // Returning here leaves ready false, so every later call short-circuits.
        e.printStackTrace();
        return;
      }
      ready = true;
    }
  }

  /**
   * Static, so it is shared by all instances; it is held only around createOrUpdate.
   */
  public static final Object dbLock = new Object();

  /**
   * 修改或是新增视频源数据
   *
   * @param cameraBean 修改或是新增
   * @return 修改或是新增
   */
  public final synchronized Dao.CreateOrUpdateStatus saveBean(CameraBean cameraBean) {
    if (cameraBean == null || !ready) {
      return null;
    }
    Dao.CreateOrUpdateStatus updateStatus = null;
    try {
      // create is true for a null id or an id of 0 or below.
      final boolean create = cameraBean.get_id() == null || cameraBean.get_id().longValue() <= 0;
      // md5 is refreshed before the lookup below, so the match uses the bean's current field
      // values.
      cameraBean.initMd5();
      // A new bean gets a fresh id from OrmTool.getRamLong(). For an existing bean, its id is
      // swapped for the id of the stored row with the same md5, so that row is updated instead of
      // a new one being inserted. If no row matches, the bean keeps its own id and its stored row
      // is updated.
      if (create) {
        cameraBean.set_id(OrmTool.getRamLong());
      }

      if (!create) {
        final CameraBean tmp = (CameraBean) dao.queryBuilder().where().eq("md5", cameraBean.getMd5()).queryForFirst();
        if (tmp != null && !TextUtils.isEmpty(tmp.getMd5())) {
          cameraBean.set_id(tmp.get_id());
        }

      }

      synchronized (dbLock) {
        updateStatus = dao.createOrUpdate(cameraBean);
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return updateStatus;
  }

  /**
   * Deletes every row owned by the default account, loop sources included. Returns the number
   * deleted, or -1 when not ready, when nothing matched or when the delete failed.
   */
  public synchronized int clearData() {
    List<CameraBean> loopCameras = getBeanFromAuther();
    if (loopCameras != null && loopCameras.size() > 0) {
      try {
        return dao.delete(loopCameras);
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return -1;
  }

  public synchronized int delete(long bbid) {
    // An id of 0 passes this check, although getBeanFromId rejects it.
    if (bbid < 0 || !ready) {
      return -1;
    }
    int delete = -1;
    try {
      delete = dao.deleteById(bbid);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return delete;
  }


  /**
   * 获取所有用户列表
   *
   * @return CameraBean
   */

  public synchronized List<CameraBean> getBeanFromAuther() {
    if (!ready) {
      return null;
    }
    // Starts as an empty list, so a failed query gives an empty list here, while the sibling
    // queries return null.
    List<CameraBean> cameraBeans = new ArrayList();
    try {
      cameraBeans =
          dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return cameraBeans;
  }

  /**
   * 获取所有用户列表, 不包括轮旬视频源
   *
   * @return CameraBean
   */

  public synchronized List<CameraBean> getBeanFromAutherNotLoop() {
    if (!ready) {
      return null;
    }
    List<CameraBean> cameraBeans = null;
    try {
      cameraBeans =
          dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).and().eq("isLoop", Boolean.FALSE).query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return cameraBeans;

  }

  /**
   * 获取所有用户列表, 组 转出轮旬视频源
   *
   * @return CameraBean
   */

  public synchronized List<CameraBean> getBeanFromGroup(int groupid) {
    if (!ready) {
      return null;
    }

    // Only GroupIdALL filters by account and isLoop. The group query below filters on groupid
    // alone.
    if (groupid == GroupIdALL) {
      return getBeanFromAutherNotLoop();
    }

    List<CameraBean> cameraBeans = null;
    try {
      cameraBeans =
          dao.queryBuilder().where().eq("groupid", groupid).query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return cameraBeans;

  }


  /**
   * 根据id获取视频源
   */
  public synchronized CameraBean getBeanFromId(long id) {
    // Ids of 0 or below are treated as never stored.
    if (id <= 0 || !ready) {
      return null;
    }
    CameraBean cameraBean = null;
    try {
      cameraBean = (CameraBean) dao.queryForId(id);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return cameraBean;
  }

  /**
   * 修改视频源
   */
  public synchronized Dao.CreateOrUpdateStatus updateBb(CameraBean cameraBean) {
    return saveBean(cameraBean);
  }

  /**
   * 只插入单一数据，不会操作其它数据
   */
  public synchronized Dao.CreateOrUpdateStatus updateBbOnly(CameraBean cameraBean) {
    if (cameraBean == null || !ready) {
      return null;
    }
    Dao.CreateOrUpdateStatus updateStatus = null;
    try {

      // Unlike saveBean, a positive id is kept and md5 is not used to find a stored row, so the
      // write hits exactly the row with this id or inserts it.
      if (cameraBean.get_id() == null || cameraBean.get_id() <= 0) {
        cameraBean.set_id(OrmTool.getRamLong());
      }
      cameraBean.initMd5();

      synchronized (dbLock) {
        updateStatus = dao.createOrUpdate(cameraBean);
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return updateStatus;
  }

  public synchronized List<CameraBean> getBeanFromIp(String ip) {
    if (!ready) {
      return null;
    }
    List<CameraBean> cameraBeans = null;
    try {
      cameraBeans =
          dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).and().eq("ip", ip).query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return cameraBeans;
  }

  public synchronized List<CameraBean> getBeanFromIpProtocol(String ip, String protocol) {
    if (!ready) {
      return null;
    }
    List<CameraBean> cameraBeans = null;
    try {
      cameraBeans =
          dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).and().eq("ip", ip).and()
              .eq("protocol", protocol).query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return cameraBeans;
  }

  /**
   * Returns the first row with this name when several share it. There is no account filter.
   */
  public synchronized CameraBean getBeanFromName(String name) {
    if (name == null || !ready) {
      return null;
    }
    CameraBean cameraBean = null;
    try {
      cameraBean =
          (CameraBean) dao.queryBuilder().where().eq("name", name).queryForFirst();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return cameraBean;
  }



  public boolean isInited() {
    return ready;
  }

}
