/*
 * Persists RecordPlanBean rows through an ORMLite Dao taken from OrmTool, using the same pattern
 * as the other DAOs. Saving assigns a random id to a bean without a positive one, calls
 * restSequenceJsonList and then runs createOrUpdate. Readers filter by the default account, by id
 * or by name. Every direct query or write ensures the table exists and closes the connection
 * source afterwards.
 */
package com.ralvotec.sdk.db.dao;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.RecordPlanBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RecordPlanDao {
	public final Dao dao;
    public AndroidConnectionSource connectionSource;
    /**
     * This is true only when initBeanDao returned a Dao. Every data method bails out with null or
     * -1 otherwise.
     */
    public boolean initialized = false;

	public RecordPlanDao(Context context) {
		OrmTool instance = OrmTool.getInstance(context);
		dao = instance.initBeanDao(RecordPlanBean.class);
		if (dao != null) {
			connectionSource = instance.getAconnectionSource();
			initialized = true;
		}
	}
	public boolean isInited() {
		return initialized;
	}
	public synchronized Dao.CreateOrUpdateStatus updateBb(RecordPlanBean ob) {
    	return updateBbOnly(ob);
    }
   
    public synchronized CreateOrUpdateStatus updateBbOnly(RecordPlanBean b) {
    	if (b == null || !initialized) {
			return null;
		}
		CreateOrUpdateStatus orupdate = null;
		try {
			// For example, a bean with _id null or 0 gets a fresh random id and is inserted. A
			// bean with _id 5 updates row 5 or creates it.
			if (null == b.get_id() || b.get_id() <= 0) {
				b.set_id(OrmTool.getRamLong());
			}
			b.restSequenceJsonList();
			TableUtils.createTableIfNotExists(connectionSource, RecordPlanBean.class);
			orupdate = dao.createOrUpdate(b);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return orupdate;
    }


	/**
	 * Null signals an uninitialized DAO. An exception leaves the empty list created above, so
	 * callers get an empty list on failure.
	 */
	public synchronized List<RecordPlanBean> getBeanFromAuther() {
        if (!initialized) {
			return null;
		}
		List<RecordPlanBean> listTmp = new ArrayList<>();
		try {
			TableUtils.createTableIfNotExists(connectionSource, RecordPlanBean.class);
			listTmp = dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).query();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return listTmp;
    }
	/**
	 * The delete covers only the default account's plans. -1 means none were found or the delete
	 * threw.
	 */
	public synchronized int clearData() {
		int dels = -1;
		List<RecordPlanBean> moduleBeanFromAuther = getBeanFromAuther();
		if (moduleBeanFromAuther != null && moduleBeanFromAuther.size() > 0) {
			try {
				dels = dao.delete(moduleBeanFromAuther);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			connectionSource.close();
		}
		return dels;
	}
	/**
	 * Negative ids give -1 without touching the database. Otherwise deleteById's count is
	 * returned, which is 0 when no row has that id.
	 */
	public synchronized int delete(long _id) {
		int del = -1;
		if (_id < 0 || !initialized) {
			return -1;
		}
		try {
			TableUtils.createTableIfNotExists(connectionSource, RecordPlanBean.class);
			del = dao.deleteById(_id);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return del;
	}
	/**
	 * Rejects ids of zero or below. It returns null when nothing is stored under the id or the
	 * query fails.
	 */
	public synchronized RecordPlanBean getBeanFromId(long _id) {
        if (_id <= 0 || !initialized) {
			return null;
		}
        RecordPlanBean ob = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, RecordPlanBean.class);
			ob = (RecordPlanBean) dao.queryForId(_id);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ob;
    }
	/**
	 * The name lookup ignores the auther column and returns the first match.
	 */
	public synchronized RecordPlanBean getBeanFromName(String RecordPlanBeanName) {
        if (RecordPlanBeanName == null || !initialized) {
			return null;
		}
		RecordPlanBean ob = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, RecordPlanBean.class);
			ob = (RecordPlanBean) dao.queryBuilder().where().eq("name", RecordPlanBeanName).queryForFirst();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ob;
    }
}
