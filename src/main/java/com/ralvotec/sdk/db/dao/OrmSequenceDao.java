/*
 * Persists SequenceBean rows through an ORMLite Dao taken from OrmTool. A write gives the bean a
 * random id when it lacks a valid one and calls restSequenceJsonList before createOrUpdate. Reads
 * look rows up by the default account, by id or by name. Each direct query or write ensures the
 * table exists and then closes the connection source, and all data methods share this instance's
 * lock.
 */
package com.ralvotec.sdk.db.dao;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SequenceBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmSequenceDao {
	public final Dao dao;
    public AndroidConnectionSource connectionSource;
    /**
     * This is true only when OrmTool returned a Dao. Data methods return null or -1 while it is
     * false.
     */
    public boolean initialized = false;

	public OrmSequenceDao(Context context) {
		OrmTool instance = OrmTool.getInstance(context);
		dao = instance.initBeanDao(SequenceBean.class);
		if (dao != null) {
			connectionSource = instance.getAconnectionSource();
			initialized = true;
		}
	}
	public boolean isInited() {
		return initialized;
	}
	public synchronized Dao.CreateOrUpdateStatus updateBb(SequenceBean ob) {
    	return updateBbOnly(ob);
    }
   
    public synchronized CreateOrUpdateStatus updateBbOnly(SequenceBean b) {
    	if (b == null || !initialized) {
			return null;
		}
		CreateOrUpdateStatus orupdate = null;
		try {
			// A null, zero or negative _id is replaced by a random one, so createOrUpdate inserts
			// a new row. A positive id updates the matching row or creates one under that id.
			if (null == b.get_id() || b.get_id() <= 0) {
				b.set_id(OrmTool.getRamLong());
			}
			b.restSequenceJsonList();
			TableUtils.createTableIfNotExists(connectionSource, SequenceBean.class);
			orupdate = dao.createOrUpdate(b);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return orupdate;
    }


	/**
	 * Returns null only when the DAO is not initialized. A failed query leaves the initial empty
	 * list, so a failure also yields an empty result.
	 */
	public synchronized List<SequenceBean> getBeanFromAuther() {
        if (!initialized) {
			return null;
		}
		List<SequenceBean> listTmp = new ArrayList<>();
		try {
			TableUtils.createTableIfNotExists(connectionSource, SequenceBean.class);
			listTmp = dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).query();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return listTmp;
    }
	/**
	 * Deletes only the rows returned by getBeanFromAuther. It returns -1 when there is nothing to
	 * delete or the delete fails, otherwise the count removed.
	 */
	public synchronized int clearData() {
		int dels = -1;
		List<SequenceBean> moduleBeanFromAuther = getBeanFromAuther();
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
	public synchronized int delete(long _id) {
		int del = -1;
		if (_id < 0 || !initialized) {
			return -1;
		}
		try {
			TableUtils.createTableIfNotExists(connectionSource, SequenceBean.class);
			del = dao.deleteById(_id);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return del;
	}
	/**
	 * Ids of zero or below are rejected. A null result also covers no match and a failed query.
	 */
	public synchronized SequenceBean getBeanFromId(long _id) {
        if (_id <= 0 || !initialized) {
			return null;
		}
        SequenceBean ob = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SequenceBean.class);
			ob = (SequenceBean) dao.queryForId(_id);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ob;
    }
	/**
	 * Returns the first row with that name, whichever account owns it.
	 */
	public synchronized SequenceBean getBeanFromName(String sequenceBeanName) {
        if (sequenceBeanName == null || !initialized) {
			return null;
		}
		SequenceBean ob = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SequenceBean.class);
			ob = (SequenceBean) dao.queryBuilder().where().eq("name", sequenceBeanName).queryForFirst();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ob;
    }
}
