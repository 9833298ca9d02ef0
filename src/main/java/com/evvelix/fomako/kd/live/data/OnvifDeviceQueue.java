/*
 * Buffers ONVIF scan results in arrival order. Repeats with the same IP and protocol are dropped,
 * and the oldest entry is evicted when the buffer is full. updateDeviceInfo lets later responses
 * fill in missing names, serials and service URLs. deviceCount is changed only together with the
 * list, and removeFirst lets a consumer take entries in order.
 */
package com.evvelix.fomako.kd.live.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.ONVDevice;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OnvifDeviceQueue {

  public static final int MAX_DEVICE_NUM = 1024;
  public volatile LinkedList devices = new LinkedList<ONVDevice>();//存放ONVIF扫描结果集的缓存队列
  public volatile int deviceCount = 0;

  public synchronized void addLast(ONVDevice device) {
    boolean isExist = false;
    for (ONVDevice e:(LinkedList<ONVDevice>)devices ) {
      if (device.getIpAddress().equals(e.getIpAddress()) && device.getProtocol()==e.getProtocol()) {
        isExist = true;
        break;
      }
    }
    if (!isExist) {
      // Eviction is checked before adding, once the count reaches MAX_DEVICE_NUM, so each addition
      // to a full buffer first drops the oldest and the list holds at most 1024 entries.
      if (deviceCount >= MAX_DEVICE_NUM) {
        LogUtils.d("Buffer is full");
        devices.removeFirst();
        --deviceCount;
      }
      devices.addLast(device);
      ++deviceCount;
    }
  }

  public synchronized void clear() {
    if (!devices.isEmpty()) {
      devices.clear();
    }
    deviceCount = 0;
  }

  public synchronized int getCount() {
    return deviceCount;
  }
  /**
   * With isOnlyNamed false every buffered IP is returned; with true, only those whose device
   * reported a name or serial number.
   */
  public synchronized List<String> getDeviceIplist(boolean isOnlyNamed){
    List<String> deviceList=new ArrayList<>();
    for(int i=0;i<devices.size();i++){
      ONVDevice e= (ONVDevice) devices.get(i);
      if(!isOnlyNamed||(!TextUtils.isEmpty(e.getName())||!TextUtils.isEmpty(e.getSerialNumber()))){
        deviceList.add(e.getIpAddress());
      }
    }
    return deviceList;
  }


  public synchronized ONVDevice removeFirst() {
    // Returns null on an empty queue instead of throwing as LinkedList.removeFirst would.
    if (deviceCount == 0) return null;
    ONVDevice device = (ONVDevice) devices.removeFirst();
    --deviceCount;
    return device;
  }

  /**
   * Updates only the first entry with the same IP and protocol, and only fills fields that are
   * still empty. Returns true on any match, even when nothing changed.
   */
  public synchronized boolean updateDeviceInfo(ONVDevice data) {
    for(int i=0;i<devices.size();i++){
      ONVDevice e= (ONVDevice) devices.get(i);
      if(e.getIpAddress().equals(data.getIpAddress())&&data.getProtocol()==e.getProtocol()){
        if(TextUtils.isEmpty(e.getName())&&!TextUtils.isEmpty(data.getName())){
          e.setName(data.getName());
        }
        if(TextUtils.isEmpty(e.getSerialNumber())&&!TextUtils.isEmpty(data.getSerialNumber())){
          e.setSerialNumber(data.getSerialNumber());
        }
        if(TextUtils.isEmpty(e.getServiceUrl())&&!TextUtils.isEmpty(data.getServiceUrl())){
          e.setServiceUrl(data.getServiceUrl());
        }
        return true;
      }
    }
    return false;
  }
}
