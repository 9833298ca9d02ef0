/*
 * Stores and reads camera records through OrmCameraDao. saveDeviceInfo builds a CameraBean from an
 * ONVIF discovery result and hands it to saveDevice. saveDevice gives a new record a random id and
 * a descending slot number before writing it. The slot counter nextSlotId is static, so all
 * DBHelper instances share it; it is seeded once from the lowest stored slot in range and then
 * only counts down. The other methods are thin lookups and updates over the DAO.
 */
package com.evvelix.fomako.kd.live.data;

import util.StringHelper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.ralvotec.sdk.db.OrmTool;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.GroupBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.evvelix.fomako.kd.live.activity.CameraSlotIdFunction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DBHelper {
  /**
   * Upper bound for slot numbering. An empty table seeds the counter with this value, so the first
   * saved device gets 999,999. The seeding scan only counts stored slots above 100 and at most
   * this value.
   */
  public final static int SortIDStartID = 1000000;
  public final OrmCameraDao cameraDao;
  /**
   * -1 means not yet seeded. A value of 10 or less stops slot assignment in saveDevice.
   */
  public volatile static int nextSlotId = -1;

  public DBHelper(Context context) {
    cameraDao = new OrmCameraDao(context);
  }

  public int deleteDevicesFromDatabase(long id) {
    int ress = cameraDao.delete(id);
    return ress;
  }

  public List<CameraBean> getAllDevicesFromDatabaseNormal() {
    return cameraDao.getBeanFromAutherNotLoop();
  }

  public List<String> getAllDevicesIp() {
    List<String> listdata = new ArrayList<>();
    List<CameraBean> datas = cameraDao.getBeanFromAuther();
    if (datas == null) return listdata;
    for (int i = 0; i < datas.size(); i++) {
      listdata.add(datas.get(i).getIp());
    }
    return listdata;
  }

  public List<CameraBean> getDeviceFromDatabaseByIp(String ip) {
    List<CameraBean> lister = cameraDao.getBeanFromIp(ip);
    return lister;
  }

  public List<CameraBean> getDeviceFromDatabaseByIpp(String ip, String pro) {
    List<CameraBean> lister = cameraDao.getBeanFromIpProtocol(ip, pro);
    return lister;
  }

  /**
   * Records without a positive id get a random id from OrmTool and always go through slot
   * assignment. Records that already have an id skip it only when their slot is 5 or more.
   */
  public void saveDevice(CameraBean rtspDeviceInfo) {
    if (rtspDeviceInfo.get_id() == null || rtspDeviceInfo.get_id() <= 0) {
      rtspDeviceInfo.set_id(OrmTool.getRamLong());
    } else {
      if (rtspDeviceInfo.getSlotID() >= 5) {
        cameraDao.updateBb(rtspDeviceInfo);
        return;
      }
    }

    // Find the lowest slot id already in use, new devices are numbered downwards from it
    if (nextSlotId < 0) {
      List<CameraBean> list = cameraDao.getBeanFromAuther();
      if (list == null || list.isEmpty()) {
        nextSlotId = SortIDStartID;
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          list.sort(Comparator.comparingInt(new CameraSlotIdFunction(3)));
        }
        // Sentinel above every accepted slot. With stored slots 50, 999,998 and 999,999 the loop
        // keeps 999,998, because 50 is not above 100, so the next device gets 999,997.
        int tn = 2000000;
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getSlotID() > 100 && list.get(i).getSlotID() <= SortIDStartID
                  && tn > list.get(i).getSlotID()) {
            tn = list.get(i).getSlotID();
          }
        }
        // If no stored slot lies in range, the counter stays -1 and the next call scans the table
        // again.
        if (tn < 2000000) {
          nextSlotId = tn;
        }
      }
    }

    // The counter is decremented before it is assigned, so the new record sits just below the
    // lowest known slot. While the counter is -1 or has reached 10, the bean keeps whatever slot
    // it already had.
    if (nextSlotId > 10) {
      nextSlotId--;
      rtspDeviceInfo.setSlotID(nextSlotId);
    }

    cameraDao.updateBb(rtspDeviceInfo);
  }

  /**
   * Name falls back to the serial number when the device reports none, while the alias is set only
   * from a non-empty name.
   */
  public CameraBean saveDeviceInfo(ONVDevice deviceInfo, String userName, String password, int deviceType, String protocol, String rtsp, int groupid) {
    CameraBean onvifDevice = new CameraBean();
    String deviceIp = deviceInfo.getIpAddress();
    onvifDevice.setDeviceType(deviceType);
    onvifDevice.setIp(deviceIp);
    onvifDevice.setOnvifPort(deviceInfo.getPort());
    onvifDevice.setUser(userName);
    onvifDevice.setPassword(password);
    onvifDevice.setProtocol(protocol);
    onvifDevice.setDomain(deviceInfo.getServiceUrl());
    onvifDevice.setHardware(deviceInfo.getSerialNumber());
    if (!TextUtils.isEmpty(deviceInfo.getName())) {
      onvifDevice.setName(deviceInfo.getName());
    } else {
      onvifDevice.setName(deviceInfo.getSerialNumber());
    }
    if (!TextUtils.isEmpty(deviceInfo.getName())) {
      onvifDevice.setAlias(deviceInfo.getName());
    }
    if (protocol.equals(Constant.protocolNet[0])) {
      onvifDevice.setPort(deviceInfo.getPort());
      onvifDevice.setOnvifPort(2000);
      if (!TextUtils.isEmpty(rtsp) && rtsp.startsWith("rtsp")) {
        onvifDevice.setRstpUrl(rtsp);
      }
      /**
       * 如果是直接添加的设备 deviceInfo.getSpeedZ() == 10231
       * onvifPort 还原之前的用户设置
       * */
      if (deviceInfo.getSpeedZ() == 10231) {
        if (deviceInfo.getSpeedlevel() > 0) {
          onvifDevice.setOnvifPort(deviceInfo.getSpeedlevel());
        }
        onvifDevice.setRG_Tuning(10231);
      }
      // A missing or non-http service URL is rebuilt from the IP and the ONVIF port chosen above,
      // so this must run after the 10231 override; with the default port the URL ends in
      // ":2000/onvif/device_service".
      if (TextUtils.isEmpty(onvifDevice.getDomain()) || !onvifDevice.getDomain().startsWith("http")) {
        onvifDevice.setDomain("http://" + onvifDevice.getIp() + ":" + onvifDevice.getOnvifPort() + "/onvif/device_service");
      }
      // Sony VISCA-over-IP results also take a sub-stream RTSP URL from getEventUrl and the
      // manufacturer as brand.
      if (!TextUtils.isEmpty(deviceInfo.getType()) && deviceInfo.getType().equals("visca-over-ip-udp-sony")) {
        onvifDevice.setViscaSony(true);
        onvifDevice.setViscaType(2);
        if (!TextUtils.isEmpty(deviceInfo.getEventUrl()) && deviceInfo.getEventUrl().startsWith("rtsp")) {
          onvifDevice.setRstpSubUrl(deviceInfo.getEventUrl());
        }
        if (!TextUtils.isEmpty(deviceInfo.getManufacturer()))
          onvifDevice.setBrand(deviceInfo.getManufacturer());
      }
    } else if (protocol.equals(Constant.protocolNet[2])) {
      // Unlike the first branch, the RTSP URL is cleared first and the port is copied only when
      // positive.
      onvifDevice.setRstpUrl("");
      if (!TextUtils.isEmpty(rtsp) && rtsp.startsWith("rtsp")) {
        onvifDevice.setRstpUrl(rtsp);
      }
      if (deviceInfo.getPort() > 0)
        onvifDevice.setPort(deviceInfo.getPort());
      onvifDevice.setOnvifPort(2000);
      if (deviceInfo.getSpeedZ() == 10231) {
        if (deviceInfo.getSpeedlevel() > 0) {
          onvifDevice.setOnvifPort(deviceInfo.getSpeedlevel());
        }
        onvifDevice.setRG_Tuning(10231);
      }

      if (TextUtils.isEmpty(onvifDevice.getDomain()) || !onvifDevice.getDomain().startsWith("http")) {
        onvifDevice.setDomain("http://" + onvifDevice.getIp() + ":" + onvifDevice.getOnvifPort() + "/onvif/device_service");
      }
    } else if (protocol.equals(Constant.protocolNet[1])) {
    }
    onvifDevice.setAuther(Constant.UserAccountDefaul);
    // The id is filled in here when missing, so saveDevice takes its existing-id branch and
    // assigns a slot only if the bean's slot is below 5.
    if (onvifDevice.get_id() == null || onvifDevice.get_id() <= 0) {
      onvifDevice.set_id(OrmTool.getRamLong());
    }
    onvifDevice.setGroupid(groupid);
    saveDevice(onvifDevice);
    ///加入组列表
    if (groupid > 0) {
      // Group membership is kept as JSON per group id. The camera is appended, written back to
      // Constant.GroupMap and persisted under the key built from "GroupListKey" and the id.
      // Nothing happens when the map has no entry or it parses to null.
      String json = Constant.GroupMap.get(groupid);
      if (!TextUtils.isEmpty(json)) {
        GroupBean gb = GsonUtils.fromJson(json, GroupBean.class);
        if (gb != null) {
          gb.addCamera(onvifDevice);
          Constant.GroupMap.put(groupid, GsonUtils.toJson(gb));
          OrmMapDao ormMapDao = new OrmMapDao(Utils.getApp());
          String catgoryid = StringHelper.buildKey("GroupListKey", groupid);
          ormMapDao.inputCrashVel(catgoryid, GsonUtils.toJson(gb), 1);
        }
      }
    }

    return onvifDevice;
  }

  public boolean update(CameraBean db) {
    cameraDao.updateBbOnly(db);
    // Always returns true; the DAO call's outcome is not checked.
    return true;
  }

  public void updateDevicesFromDatabase(CameraBean db) {
    update(db);
  }
  public List<String> getAllDevicesIp(String procerol) {
    List<String> listdata = new ArrayList<>();
    List<CameraBean> datas = cameraDao.getBeanFromAuther();
    if (datas == null) return listdata;
    for (int i = 0; i < datas.size(); i++) {
      // A null or empty protocol matches every record; otherwise only records whose protocol
      // equals it exactly are included.
      if (TextUtils.isEmpty(procerol) || procerol.equals(datas.get(i).getProtocol())) {
        listdata.add(datas.get(i).getIp());
      }
    }
    return listdata;
  }
}
