/*
 * Keeps UserBean rows keyed by account through an ORMLite Dao taken from OrmTool. updateBb upserts
 * a user so that one account keeps one stored id, and the readers list all users or find one by
 * account. Each call ensures the table exists and closes the connection source after its query.
 */
package com.ralvotec.sdk.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.UserBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UserDao {

	public final Dao dao;
    public AndroidConnectionSource connectionSource;
    public boolean initialized = false;

	public UserDao(Context context) {
		OrmTool instance = OrmTool.getInstance(context);
		dao = instance.initBeanDao(UserBean.class);
		if (dao != null) {
			connectionSource = instance.getAconnectionSource();
			initialized = true;
		}
	}
	public boolean isInited() {
		return initialized;
	}
    /**
     * Returns every stored user with no account filter. It returns null when the DAO is not
     * initialized, and the initial empty list when the query fails.
     */
    public synchronized List<UserBean> getUserBeanAll() {
        if (!initialized) {
			return null;
		}
		List<UserBean> listTmp = new ArrayList<>();
		try {
			TableUtils.createTableIfNotExists(connectionSource, UserBean.class);
			listTmp = dao.queryBuilder().query();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			connectionSource.close();
		}
		return listTmp;
    }
	public synchronized CreateOrUpdateStatus updateBb(UserBean ob) {
		if (ob == null || !initialized) {
			return null;
		}
		CreateOrUpdateStatus orupdate = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, UserBean.class);
			// Any id the caller set is discarded. For an account stored under _id 7, ob ends with
			// 7 and createOrUpdate updates that row; an unknown account is inserted under this
			// random id.
			ob.set_id(OrmTool.getRamLong());
			// an existing account keeps its stored id
			UserBean beanFromUser = (UserBean) dao.queryBuilder().where().eq("account", ob.getAccount()).queryForFirst();
			if (beanFromUser != null && !TextUtils.isEmpty(beanFromUser.getAccount())) {
				ob.set_id(beanFromUser.get_id());
	        }
			orupdate = dao.createOrUpdate(ob);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			connectionSource.close();
		}
		return orupdate;
	}
	/**
	 * Returns the first row with that account. It returns null for a null account, an
	 * uninitialized DAO, no match or a failed query.
	 */
	public synchronized UserBean getUserBeanFromAccount(String account) {
        if (account == null || !initialized) {
			return null;
		}
		UserBean ob = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, UserBean.class);
			ob = (UserBean) dao.queryBuilder().where().eq("account", account).queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			connectionSource.close();
		}
		return ob;
    }
	
}
