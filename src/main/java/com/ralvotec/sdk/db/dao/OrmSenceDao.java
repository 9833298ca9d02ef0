/*
 * Stores and loads SenceHdmiBean rows through an ORMLite Dao taken from OrmTool, and most reads
 * are limited to the account in Constant.UserAccountDefaul. Writes call ListToJsonStrings on the
 * bean before saving, and reads call JsonStrToList on each loaded bean, so the two calls bracket
 * every database round trip. Each direct query or write runs createTableIfNotExists first and
 * closes the connection source afterwards. The two camera-update methods reload the stored scene
 * by id, patch one camera entry and save the scene back through updateBbFromUid. They rely on
 * re-entering this instance's synchronized lock to do so.
 */
package com.ralvotec.sdk.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.table.TableUtils;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SenceHdmiBean;

import java.sql.SQLException;
import java.util.List;

public class OrmSenceDao {
	public final Dao dao;
    public AndroidConnectionSource connectionSource;
    /**
     * This is set only when OrmTool returned a Dao, and only then is a connection source taken.
     * While it is false, every data method returns null or -1.
     */
    public boolean initialized = false;

	public OrmSenceDao(Context context) {
		OrmTool instance = OrmTool.getInstance(context);
		dao = instance.initBeanDao(SenceHdmiBean.class);
		if (dao != null) {
			connectionSource = instance.getAconnectionSource();
			initialized = true;
		}
	}
	public boolean isInited() {
		return initialized;
	}
	public synchronized Dao.CreateOrUpdateStatus updateBb(SenceHdmiBean ob) {
    	return updateBbFromUid(ob);
    }
   
    /**
     * Returns null for a null bean, an uninitialized DAO or a SQLException. Otherwise it returns
     * ORMLite's status saying whether a row was created or updated.
     */
    public synchronized CreateOrUpdateStatus updateBbFromUid(SenceHdmiBean b) {
    	if (b == null || !initialized) {
			return null;
		}
		CreateOrUpdateStatus orupdate = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			// Stamping the default account here is what lets getBeanFromAuther and clearData find
			// the row later.
			b.setAuther(Constant.UserAccountDefaul);
			b.ListToJsonStrings();
			
			// reuse the stored id for an existing uid, otherwise assign a new random one
			SenceHdmiBean queryForFirst = (SenceHdmiBean) dao.queryBuilder().where().eq("uid", b.getUid()).queryForFirst();
			if (queryForFirst != null && !TextUtils.isEmpty(queryForFirst.getUid())) {
				b.set_id(queryForFirst.get_id());
			}else {
				b.set_id(OrmTool.getRamLong());
			}
			// If uid "A" is already stored under _id 42, the bean now carries 42 and
			// createOrUpdate updates that row. A new uid gets a random id and is inserted.
			orupdate = dao.createOrUpdate(b);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return orupdate;
    }
    /**
     * Saves the bean as given, without stamping the auther or looking up an id by uid, so
     * createOrUpdate matches on the _id the bean already carries.
     */
    public synchronized CreateOrUpdateStatus updateBbOnly(SenceHdmiBean b) {
    	if (b == null || !initialized) {
			return null;
		}
		CreateOrUpdateStatus orupdate = null;
		try {
			b.ListToJsonStrings();
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			orupdate = dao.createOrUpdate(b);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return orupdate;
    }


	/**
	 * Returns null when the DAO is not initialized or the query fails. Otherwise it returns the
	 * default account's scenes with their lists rebuilt.
	 */
	public synchronized List<SenceHdmiBean> getBeanFromAuther() {
        if (!initialized) {
			return null;
		}
		List<SenceHdmiBean> listTmp = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			listTmp = dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).query();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        if (listTmp != null) {
        	for (int i = 0; i < listTmp.size(); i++) {
        		listTmp.get(i).JsonStrToList();
        	}
        }
		return listTmp;
    }
    public synchronized List<SenceHdmiBean> getBeanFromAutherFromName(String roomName) {
        if (!initialized) {
			return null;
		}
		List<SenceHdmiBean> listTmp = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			listTmp = dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).and().eq("name", roomName).query();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        if (listTmp != null) {
        	for (int i = 0; i < listTmp.size(); i++) {
        		listTmp.get(i).JsonStrToList();
        	}
        }
		return listTmp;
    }
    /**
     * Same filter as getBeanFromAuther, but it leaves out rows named "PTZV_Scene".
     */
    public synchronized List<SenceHdmiBean> getBeanFromAutherNotPTZ() {
        if (!initialized) {
			return null;
		}
		List<SenceHdmiBean> listTmp = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			listTmp = dao.queryBuilder().where().eq("auther", Constant.UserAccountDefaul).and().ne("name", "PTZV_Scene").query();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        if (listTmp != null) {
        	for (int i = 0; i < listTmp.size(); i++) {
        		listTmp.get(i).JsonStrToList();
        	}
        }
		return listTmp;
    }
	/**
	 * Only the default account's rows are deleted, as loaded by getBeanFromAuther. It returns -1
	 * when that list is null or empty or the delete fails; otherwise it returns the number of rows
	 * removed.
	 */
	public synchronized int clearData() {
		int dels = -1;
		List<SenceHdmiBean> moduleBeanFromAuther = getBeanFromAuther();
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
	 * An id of 0 is still attempted here. deleteById reports 0 when no row has that id.
	 */
	public synchronized int delete(long _id) {
		int del = -1;
		if (_id < 0 || !initialized) {
			return -1;
		}
		try {
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			del = dao.deleteById(_id);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return del;
	}
	/**
	 * Ids of zero or below are rejected. A null result also means no row was found or the query
	 * failed.
	 */
	public synchronized SenceHdmiBean getBeanFromId(long _id) {
        if (_id <= 0 || !initialized) {
			return null;
		}
        SenceHdmiBean ob = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			ob = (SenceHdmiBean) dao.queryForId(_id);
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        if (ob != null) {
        	ob.JsonStrToList();
        }
		return ob;
    }
	/**
	 * Matches on name across all accounts and returns only the first hit.
	 */
	public synchronized SenceHdmiBean getBeanFromName(String scene) {
        if (scene == null || !initialized) {
			return null;
		}
		SenceHdmiBean ob = null;
		try {
			TableUtils.createTableIfNotExists(connectionSource, SenceHdmiBean.class);
			ob = (SenceHdmiBean) dao.queryBuilder().where().eq("name", scene).queryForFirst();
			connectionSource.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        if (ob != null) {
        	ob.JsonStrToList();
        }
		return ob;
    }

	/**
	 * Changes are applied to a freshly loaded copy of the stored scene, not to the bean passed in.
	 * It returns null when either argument is null or the id is not found.
	 */
	public synchronized CreateOrUpdateStatus updateCameraBeanCurBb(SenceHdmiBean queryBean, CameraBean cameraBean, boolean onPreview) {
		if (queryBean == null || cameraBean == null) {
			return null;
		}
		queryBean = getBeanFromId(queryBean.get_id());
		if (queryBean != null) {
			//处理变化
			for (int i = 0; i < queryBean.getCameraBeanList().size(); i++) {
				// Only the first camera with the same uid is patched. If none matches, the scene
				// is saved back unchanged.
				if (queryBean.getCameraBeanList().get(i).getUid().equals(cameraBean.getUid())) {
					// The current preset and scene ids are copied only on preview, while both
					// lists are always refreshed from cameraBean.
					if (onPreview) {
						queryBean.getCameraBeanList().get(i).setCurPresetId(cameraBean.getCurPresetId());
						queryBean.getCameraBeanList().get(i).setCurSceneId(cameraBean.getCurSceneId());
					}
					queryBean.getCameraBeanList().get(i).resetPresetListJson(cameraBean.getPresetList());
					queryBean.getCameraBeanList().get(i).resetSceneBeanListJson(cameraBean.getSceneBeanList());
					
					break;
				}
			}
			return updateBbFromUid(queryBean);
		}
		return null;
	}
	
	/**
	 * Works like updateCameraBeanCurBb. On preview it copies the channel, RstpSubUrl, RstpUrl and
	 * resolution; it copies the device type in every case.
	 */
	public synchronized CreateOrUpdateStatus updateCameraBeanCurChannel(SenceHdmiBean queryBean, CameraBean cameraBean, boolean onPreview) {
		if (queryBean == null || cameraBean == null) {
			return null;
		}
		queryBean = getBeanFromId(queryBean.get_id());
		if (queryBean != null) {
			//处理变化
			for (int i = 0; i < queryBean.getCameraBeanList().size(); i++) {
				if (queryBean.getCameraBeanList().get(i).getUid().equals(cameraBean.getUid())) {
					if (onPreview) {
						queryBean.getCameraBeanList().get(i).setChannel(cameraBean.getChannel());
						queryBean.getCameraBeanList().get(i).setRstpSubUrl(cameraBean.getRstpSubUrl());
						queryBean.getCameraBeanList().get(i).setRstpUrl(cameraBean.getRstpUrl());
						queryBean.getCameraBeanList().get(i).setResolution(cameraBean.getResolution());
					}
					queryBean.getCameraBeanList().get(i).setDeviceType(cameraBean.getDeviceType());
					break;
				}
			}
			return updateBbFromUid(queryBean);
		}
		return null;
	}
}
