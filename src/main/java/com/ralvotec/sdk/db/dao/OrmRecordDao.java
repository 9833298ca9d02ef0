/*
 * Reads and writes RecordFileBean rows, looked up by camera name, type, status, file path or
 * camera IP. Every lookup goes through queryByString or queryByInt, which create the table on
 * first use and close the connection source after each query. updateBb is an upsert keyed on the
 * path column: it finds a stored row with the same path and reuses that row's id. Unlike the other
 * DAOs, the constructor creates no table, so ready depends only on OrmTool returning a Dao.
 */
package com.ralvotec.sdk.db.dao;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.RecordFileBean;
import com.ralvotec.sdk.tool.DebugLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmRecordDao {

  public final Dao dao;
  public AndroidConnectionSource connectionSource;
  public boolean ready = false;//是否创建好

  public OrmRecordDao(Context context) {
    final OrmTool ormTool = OrmTool.getInstance(context);

    dao = ormTool.initBeanDao(RecordFileBean.class);
    if (dao != null) {
      connectionSource = ormTool.getAconnectionSource();
      ready = true;
    }
  }

  /**
   * key is the value to match and by is the column name.
   */
  public final synchronized List queryByString(String key, String by) {
    if (key == null || !ready) {
      return null;
    }
    List<RecordFileBean> times = new ArrayList<>();
    try {
      // The table is created here on first use, because the constructor does not create it.
      TableUtils.createTableIfNotExists(connectionSource, RecordFileBean.class);
      times =
          dao.queryBuilder().where().eq(by, key).query();
      // Closes this DAO's connection source after each query that succeeds. This line is skipped
      // when the query throws.
      connectionSource.close();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return times;
  }


  public final synchronized List queryByInt(int key, String by) {
    // Negative values are rejected, so a type or status of -1 never reaches the database.
    if (key < 0 || !ready) {
      return null;
    }
    List<RecordFileBean> times = new ArrayList<>();
    try {
      TableUtils.createTableIfNotExists(connectionSource, RecordFileBean.class);
      times =
          dao.queryBuilder().where().eq(by, key).query();
      connectionSource.close();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return times;
  }

  /**
   * Returns the number of rows removed, or -1 if the delete throws. This method does not check
   * ready.
   */
  public synchronized int deleteFromId(long bbid) {
    int delete = -1;
    try {
      delete = dao.deleteById(bbid);

    } catch (SQLException e) {
      e.printStackTrace();
    }
    return delete;
  }

  /**
   * Returns the number of rows deleted, or -1 for a null list, when not ready, or on error.
   */
  public synchronized int deleteFromIds(List<RecordFileBean> bbid) {
    if (bbid == null || !ready) {
      return -1;
    }
    int delete = -1;
    try {
      delete = dao.delete(bbid);
      connectionSource.close();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return delete;
  }



  /**
   * The name is matched against the cameraName column.
   */
  public synchronized List<RecordFileBean> getKeyFromName(String name) {
    if (name == null || !ready) {
      return null;
    }
    return queryByString(name, "cameraName");
  }

  public synchronized List<RecordFileBean> getKeyFromType(int type) {
    if (type < 0 || !ready) {
      return null;
    }
    return queryByInt(type, "type");
  }

  public synchronized List<RecordFileBean> getKeyFromStatus(int status) {
    if (status < 0 || !ready) {
      return null;
    }
    return queryByInt(status, "status");
  }

  public synchronized List<RecordFileBean> getKeyFromPath(String path) {
    if (path == null || !ready) {
      return null;
    }
    return queryByString(path, "path");
  }

  public synchronized List<RecordFileBean> getKeyFromIp(String ip) {
    if (ip == null || !ready) {
      return null;
    }
    return queryByString(ip, "cameraIp");
  }

  /**
   * 只插入单一数据，不会操作其它数据
   */
  public synchronized Dao.CreateOrUpdateStatus updateBb(RecordFileBean filetBb) {
    if (filetBb == null || !ready) {
      return null;
    }
    Dao.CreateOrUpdateStatus updateStatus = null;
    try {
      // A stored row with the same path supplies its id below, so the same file is updated rather
      // than duplicated. A null path makes queryByString return null, and the bean is then
      // inserted under a fresh id.
      final List<RecordFileBean> tmp = queryByString(filetBb.getPath(), "path");
      TableUtils.createTableIfNotExists(connectionSource, RecordFileBean.class);
      filetBb.set_id(OrmTool.getRamLong());
      if (tmp != null && tmp.size() > 0) {
        filetBb.set_id(tmp.get(0).get_id());
      }

      updateStatus = dao.createOrUpdate(filetBb);
      DebugLog.print(" status.isCreated(): " + updateStatus.isCreated() + " status.isUpdated() " + updateStatus
          .isUpdated());
      connectionSource.close();
    } catch (SQLException e) {
      e.printStackTrace();
    }
    return updateStatus;
  }



  public boolean isInited() {
    return ready;
  }

}
