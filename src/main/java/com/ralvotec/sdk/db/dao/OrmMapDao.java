/*
 * Keeps key/value string pairs as CrashBean rows, each stamped with a time and a status, and lets
 * callers look up either value from the other. Writes go through saveCrash, which turns
 * createOrUpdate into an upsert keyed on the key column, so a repeated key updates the existing
 * row. The constructor creates the table if needed and sets ready only on success. Each method
 * returns null, an empty string, -1 or -2 when ready is false or a query fails. checkClearOldTag
 * removes rows with status CamraeAutoStatusTag once they are more than a day old.
 */
package com.ralvotec.sdk.db.dao;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CrashBean;
import com.ralvotec.sdk.tool.DebugLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 异常列表
 */

public class OrmMapDao {

  /**
   * Status value whose rows checkClearOldTag expires.
   */
  public final static int CamraeAutoStatusTag = 7;

  public final Dao dao;
  public AndroidConnectionSource connectionSource;
  public boolean ready = false;//是否创建好

  public OrmMapDao(Context context) {
    final OrmTool ormTool = OrmTool.getInstance(context);
    dao = ormTool.initBeanDao(CrashBean.class);
    if (dao != null) {
      connectionSource = ormTool.getAconnectionSource();
      try {
        if (!dao.isTableExists()) {
          TableUtils.createTableIfNotExists(connectionSource, CrashBean.class);
        }
      } catch (SQLException e) {
        e.printStackTrace();
        return;
      }
      ready = true;
    }
  }

  /**
   * 修改或是新增 crash 数据
   *
   * @param crashBean 修改或是新增
   */
  public final synchronized void saveCrash(CrashBean crashBean) {
    if (!ready) {
      return;
    }

    try {
      // A null key makes this lookup return null, so the bean is then saved under a fresh id.
      final List<CrashBean> tmps = getCrashBbFromKey(crashBean.getKey(), "key");
      crashBean.set_id(OrmTool.getRamLong());
      if (tmps != null && tmps.size() > 0) {
        // Reuses the id of the first row that already holds this key, so createOrUpdate overwrites
        // that row instead of adding a duplicate.
        crashBean.set_id(tmps.get(0).get_id());
      }
      Dao.CreateOrUpdateStatus updateStatus = dao.createOrUpdate(crashBean);
      DebugLog.print(" status.isCreated(): " + updateStatus.isCreated() + " status.isUpdated() " + updateStatus
          .isUpdated());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * 检查老的tag，删除超过一天的记录
   */

  public synchronized int checkClearOldTag() {
    // Returns -2 when not ready, -1 when nothing was old enough or the query failed, and otherwise
    // the number of rows deleted.
    if (!ready) {
      return -2;
    }

    int result = -1;
    List<CrashBean> tmps = new ArrayList<>();
    try {
      tmps = dao.queryBuilder().where().eq("status", CamraeAutoStatusTag).query();
      if (tmps == null || tmps.isEmpty()) {
        return result;
      }

      // Age is measured against the current time. A row stamped 25 hours ago is 90,000,000 ms old,
      // above the 86,400,000 ms limit, and is deleted; a row at 23 hours is kept.
      long lastTime = System.currentTimeMillis();
      final List<CrashBean> needDeleteCrashls = new ArrayList<>();
      for (int i = 0; i < tmps.size(); i++) {
        if (lastTime - tmps.get(i).getTime() > 24 * 60 * 60 * 1000) {// >1d
          needDeleteCrashls.add(tmps.get(i));
        }
      }
      if (!needDeleteCrashls.isEmpty()) {
        result = dao.delete(needDeleteCrashls);
      }

    } catch (SQLException e) {
      e.printStackTrace();
    }
    return result;
  }

  public final synchronized List getAllKeyed() {
    if (!ready) {
      return null;
    }
    List<CrashBean> tmps = new ArrayList<>();
    try {
      tmps = dao.queryBuilder().where().isNotNull("key").query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return tmps;
  }

  public synchronized int clearData() {
    // getAllKeyed skips rows whose key is null, so those rows survive clearData.
    List<CrashBean> tmps = getAllKeyed();
    if (tmps != null && !tmps.isEmpty()) {
      try {
        return dao.delete(tmps);
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }

    return -1;
  }

  /**
   * 添加一条crash 数据
   */
  public synchronized void inputCrashVel(String key, String vel, int sta) {
    CrashBean crashBean = new CrashBean();
    crashBean.setKey(key);
    crashBean.setVel(vel);
    // This timestamp is what checkClearOldTag later compares against.
    crashBean.setTime(System.currentTimeMillis());
    crashBean.setStatus(sta);

    saveCrash(crashBean);
  }

  /**
   * 查询字段 key 等于 value 的数据
   */
  public synchronized List<CrashBean> getCrashBbFromKey(String value, String key) {
    // value is what to match and key is the column name; the column name goes straight to the
    // query builder.
    if (value == null || key == null || !ready) {
      return null;
    }
    List<CrashBean> times;
    times = new ArrayList<>();
    try {
      times =
          dao.queryBuilder().where().eq(key, value).query();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return times;
  }


  /**
   * 动过vel 获取key
   */
  public synchronized String getKeyFromVel(String vel) {
    // Returns "" both when nothing matches and when not ready. With several matches, only the
    // first row's key is used.
    String key = "";
    if (vel != null && ready) {
      final List<CrashBean> tmps = getCrashBbFromKey(vel, "vel");
      if (tmps != null && tmps.size() > 0) {
        key = tmps.get(0).getKey();
      }
    }
    return key;
  }

  /**
   * 动过key 获取vel
   */
  public synchronized String getVelFromKey(String key) {
    // Mirrors getKeyFromVel: it matches on the key column and returns the first row's vel, or "".
    String vel = "";
    if (key != null && ready) {
      final List<CrashBean> tmps = getCrashBbFromKey(key, "key");
      if (tmps != null && tmps.size() > 0) {
        vel = tmps.get(0).getVel();
      }
    }
    return vel;
  }


  public boolean isInited() {
    return ready;
  }

}
