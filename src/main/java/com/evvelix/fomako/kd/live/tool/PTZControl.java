/*
 * Turns user and keypad actions (pan, tilt, zoom, presets, exposure, white balance, focus, OSD
 * menu) into commands for the selected camera. The camera can be reached through an ONVIF client,
 * an NDI receiver, VISCA over UDP or TCP, or VISCA, Pelco-D and Pelco-P over a serial port.
 * setCameraBean resolves the protocol and closes transports whose camera changed. initDevice
 * restores the saved per-camera state and opens the matching transport. Each action switches on
 * the protocol, builds bytes with the Visca/PelcoD/PelcoP builders or calls the client, and sends
 * them through sendVisca or sendSerial. It then reports a text through notify to the
 * OptionCallBack. Transports are opened lazily by the ensure* methods. Two static maps keep
 * per-camera auto-key and NDI values across camera switches.
 */
package com.evvelix.fomako.kd.live.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import android_serialport_api.protocol.InputKeyTools;
import android_serialport_api.protocol.PelcoD;
import android_serialport_api.protocol.PelcoP;
import android_serialport_api.protocol.Visca;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pellatec.client_a.onvifBean.ImageOption;
import com.pellatec.client_a.onvifBean.ImageSetting;
import com.pellatec.client_a.onvifBean.ONVDevice;
import com.pellatec.client_a.onvifBean.PresetBean;
import com.pellatec.client_a.util.OnvifClientTool;
import com.pellatec.client_a.util.OnvifSdk;
import com.pellatec.client_a.util.OnvifSdk.ExposureItem;
import com.pellatec.client_a.util.OnvifSdk.ImageingSetOther;
import com.ralvotec.sdk.db.bean.BarvelBean;
import com.ralvotec.sdk.db.bean.CameraBean;
import com.ralvotec.sdk.db.bean.Constant;
import com.ralvotec.sdk.db.bean.SceneBean;
import com.ralvotec.sdk.db.bean.SerialKeyBean;
import com.ralvotec.sdk.db.dao.OrmCameraDao;
import com.ralvotec.sdk.db.dao.OrmMapDao;
import com.ralvotec.sdk.keytool.control.client.RS485Handle;
import com.ralvotec.sdk.keytool.control.tools.TCPClient;
import com.ralvotec.sdk.keytool.control.tools.UDPClient;
import com.ralvotec.sdk.tool.ObjTempTrans;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.FMConstant;
import com.evvelix.fomako.kd.live.data.KeyStateBean;
import com.evvelix.fomako.kd.live.data.bean.NDIVelBean;
import com.evvelix.fomako.kd.live.fragment.KeyActionTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dalbemex.devolay.DevolayReceiver;
import me.dalbemex.devolay.NdiResourBean;

import app.camera.tasks.EmptyImagingCallback;
import app.camera.tasks.PresetLoopTask;
import app.camera.tasks.PtzOnvifCallback;

import app.tasks.TaskRunner;

/**
 * One instance holds the transports and the live adjustment values for the current camera only.
 * Switching cameras relies on clearAutoKeyState to save state, setCameraBean to close stale
 * transports, and initDevice to restore and reopen, in that order.
 */
public class PTZControl {
    /**
     * Device description built from the camera in ensureOnvifClient. It is cleared on every
     * setCameraBean and whenever the protocol leaves onvif. The mode setters and bar builders
     * treat null as "no options known" and fall back to an error notice or the last built list.
     */
    public ONVDevice onvDevice;
    public final OrmMapDao mapDao;
    public final Context context;
    /**
     * Serial handle shared by the Visca, PelcoD and PelcoP paths. ensureRs485Handle replaces it
     * when the tty path or baud rate no longer matches the camera.
     */
    public RS485Handle rs485Handle;
    /**
     * A null camera makes almost every command return at its first check, so nothing is sent until
     * setCameraBean has run.
     */
    public volatile CameraBean cameraBean;
    /**
     * Every command switches on this value. Unknown, and any protocol a command does not handle,
     * lands in the default branch, which usually shows the "not supported" toast.
     */
    public Protocols protocol = Protocols.Unknown;
    /**
     * Replaced by ensureOnvifClient when the camera no longer matches onvDevice. closeAll only
     * drops the reference.
     */
    public volatile OnvifClientTool onvifClient;
    /**
     * Used when the camera's VISCA type is 1; see sendVisca and initDevice.
     */
    public TCPClient tcpClient;
    /**
     * One field serves both ensureUdpClient (fixed port) and ensureUdpClientB (camera port).
     * Calling one after the other fails the other's port check, so the socket is closed and
     * recreated each time the two alternate.
     */
    public UDPClient udpClient;
    public OnvifClientTool.OnvifCallBack onvifCallBack;
    /**
     * Reset to empty whenever a new ONVIF client is created with a callback.
     */
    public volatile String pendingText = "";
    /**
     * Set to false for each new ONVIF client. While it stays false, ensureOnvifClient returns null
     * for an already matching client, so commands for that camera are skipped.
     */
    public volatile boolean onvifReady = false;
    /**
     * setCameraBean matches the camera's protocol string against these names exactly and
     * case-sensitively. Any other string, or an empty one, becomes Unknown.
     */
    public enum Protocols {
        onvif, NDI, visca_ip, Visca, PelcoD, PelcoP, AW_IP, S_P_AW, Unknown
    }
    /**
     * Static, so it is shared by all instances and survives camera switches. It is keyed by the
     * camera uid followed by its md5. clearAutoKeyState writes snapshots of the NDI slider values,
     * and initDevice reads them back.
     */
    public static final TreeMap ndiVelMap = new TreeMap<String, NDIVelBean>();
    /**
     * Static snapshots of the AF/AE/AWB key states per camera, under the same uid+md5 key. Each
     * snapshot is stamped with its save time.
     */
    public static final TreeMap keyStates = new TreeMap<String, KeyStateBean>();
    /**
     * Only the context and map DAO are set up. No transport opens until initDevice or the first
     * command needs one.
     */
    public PTZControl(Context context) {
        this.context = context;
        mapDao = new OrmMapDao(context);
    }
    /**
     * A null argument is ignored and the current camera stays. With a previous camera present,
     * transports are closed when the protocol differs, the IP differs, or the new camera is a UART
     * one. A serial camera therefore always gets a fresh port even if nothing changed. A network
     * camera with the same protocol and IP keeps its open connections.
     */
    public void setCameraBean(CameraBean cameraBean) {
        if (cameraBean == null) {
            return;
        }
        if (this.cameraBean != null) {
            // Prefixing with "" turns a null IP into the text "null", so two null IPs compare
            // equal instead of throwing.
            String tmp1 = "" + cameraBean.getIp(), tmp2 = "" + this.cameraBean.getIp();
            try {
                // If the new camera's protocol is null, equals throws. The catch below then closes
                // everything.
                if (!cameraBean.getProtocol().equals(this.cameraBean.getProtocol())) {
                    closeAll();
                } else if (!tmp1.equals(tmp2)) {
                    closeAll();
                } else if (cameraBean.isUART()) {
                    closeAll();
                }
            } catch (Exception e) {
                closeAll();
            }
        }
        this.cameraBean = cameraBean;
        // Always cleared, so the next ensureOnvifClient fails checkCamera and builds a client for
        // the new camera.
        onvDevice = null;
        if (this.cameraBean != null) {
            String _p = this.cameraBean.getProtocol();
            Protocols proto = Protocols.Unknown;
            if (!TextUtils.isEmpty(_p)) {
                Protocols[] protocols = Protocols.values();
                // Exact name match: "visca_ip" gives Protocols.visca_ip, while "VISCA" or "Onvif"
                // fall through to Unknown.
                for (Protocols p : protocols) {
                    if (p.name().equals(_p)) {
                        proto = p;
                        break;
                    }
                }
            }
            setProType(proto);
        }
        LogUtils.d("setCameraBean proType " + protocol.name() + " cpl " + cameraBean.getProtocol());
    }
    public CameraBean getCameraBean() {
        return cameraBean;
    }
    /**
     * Forgets the camera but leaves any open transports in place. Closing them is a separate
     * closeAll call.
     */
    public void clearCameraBean() {
        protocol = Protocols.Unknown;
        cameraBean = null;
    }
    /**
     * Leaving onvif drops the cached device so it cannot be mistaken for a match later.
     */
    public void setProType(Protocols pT) {
        protocol = pT;
        if (protocol != Protocols.onvif) {
            onvDevice = null;
        }
    }
    public Protocols getProType() {
        return protocol;
    }
    public void setOnvifCallBack(OnvifClientTool.OnvifCallBack callBack) {
        onvifCallBack = callBack;
    }
    /**
     * Messages go out with a type: 1 for general notices and 2 for bar-related ones (from notify
     * and setFocusRelative). Auto-key updates from notifyAutoKeyUpdate use 4.
     */
    public OptionCallBack optionCallBack;
    public volatile OrmCameraDao ormCameraDao;
    public void setOrmCameraDao(OrmCameraDao ormCameraDao) {
        this.ormCameraDao = ormCameraDao;
    }
    public interface OptionCallBack {
        void callbackMsg(int type, String msg, float value);
    }
    /**
     * Compared case-insensitively with ONVIF setting modes. It is compared exactly with the mode
     * argument in setExposureModel's non-onvif branch and in setWhiteBalanceInternal.
     */
    public static final String Mode_Auto = "auto";
    public static final String Model_MANUAL = "MANUAL";
    /**
     * Single live key state for the current camera. The set*Internal methods set AF/AE/AWB to 1
     * after an auto command and 2 after a manual one. initDevice and clearAutoKeyState reset them
     * to 0. cUidSn names the camera the snapshot belongs to.
     */
    public final KeyStateBean keyState = new KeyStateBean();
    public volatile NDIVelBean ndiVelBean;
    /**
     * Cycles through 1, 2, 3 via cycleExpMode and is read through getExpISGType.
     */
    public volatile int expMode = 1;
    /**
     * Holds one of the NumberModel_* codes below, set only through setNumberModel.
     */
    public volatile int numberModel = 0;
    /**
     * -1 means no digits entered. appendPresetDigit builds it up, and getPresetToken looks it up
     * among the ONVIF presets.
     */
    public volatile int presetIndex = -1;
    public volatile boolean GAINRed = true;
    public volatile boolean enabled = true;
    public volatile boolean OSDMuneOn = false;
    /**
     * OSDMuneOnTime marks the last OSD menu action. directionTime marks the last direction let
     * through while the menu is open. Both feed the repeat filter in startPTZ.
     */
    public volatile long OSDMuneOnTime = 0, directionTime = 0;
    /**
     * Last movement sent by startPTZ: slot id, direction, speed, then the speedVal entries from
     * index 3. A speedVal longer than five entries would run past the eight slots. stopPTZ and
     * initDevice replace it with zeros so the next move is never filtered as a repeat.
     */
    public volatile float[] lastCommand = new float[8];
    public volatile int lastDirection = -1;
    /**
     * NDI white-balance gains, normalized to 0..1. setWhiteBalanceInternal changes them in steps
     * of 0.02, and initDevice restores them from ndiVelMap.
     */
    public volatile float redGain = 0.5f, blueGain = 0.5f;
    /**
     * NDI exposure values, normalized to 0..1. setExposureInternal changes them in steps of 0.05,
     * and the manual default resets them to 0.5.
     */
    public volatile float exIris = 0.5f, exGain = 0.5f, exShutter = 0.5f;
    /**
     * NDI focus distance in 0..1, moved in steps of 0.01 by setFocusRelative.
     */
    public volatile float focusDistance = 0.9f;
    public volatile boolean manual = false;
    public volatile boolean IsPresetZore = false;
    public static final int NumberModel_CAM = 1;
    public static final int NumberModel_GROUP = 2;
    public static final int NumberModel_PRESET = 3;
    public static final int NumberModel_NUM = 4;
    public static final int NumberModel_PRESET_CALL = 31;
    public static final int NumberModel_PRESET_STORE = 32;
    public static final int NumberModel_PRESET_RESET = 33;
    public static final int NumberModel_PRESET_DEL = 34;
    public int getExpISGType() {
        return expMode;
    }
    /**
     * notify tags an onvif message as type 2 when it starts with one of these names. For example
     * "Blue Gain +" starts with "Blue".
     */
    public static String[] BarNameList = new String[]{
            ExposureItem.IRIS.name(), ExposureItem.ExposureTime.name(), ExposureItem.Gain.name(),
            "Blue", "Red"
    };
    /**
     * Created on first use and never shut down here. Key actions therefore run one at a time, in
     * the order they arrive.
     */
    public ExecutorService singleExecutor;
    public void optionFromKey(SerialKeyBean keyEvent) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.execute(new KeyActionTask(this, keyEvent, 2));
    }
    /**
     * Lists from the last bar build. When neither the NDI nor the onvif branch rebuilds them, the
     * getters return these older lists, or null if none was built.
     */
    public ArrayList colorBars, ImageBars;
    public DevolayReceiver ndiReceiver;
    /**
     * Formats each byte as two hex digits plus a space, used for log output. Negative bytes print
     * unsigned, so {(byte) 0x81, 0x01} gives "81 01 " with a trailing space.
     */
    public static String bytesToHex(byte[] input) {
        StringBuilder sb = new StringBuilder();
        for (byte i : input) {
            sb.append(String.format("%02x", i));
            sb.append(" ");
        }
        return sb.toString();
    }

    public void setOptionCallBack(OptionCallBack optionCallBack) {
        this.optionCallBack = optionCallBack;
    }
    /**
     * Stops the tour flag, then closes and nulls every transport. The next command reopens what it
     * needs through the ensure* methods. The ONVIF client is only dereferenced, not closed.
     */
    public void closeAll() {
        tourFlag = false;
        if (ndiReceiver != null) {
            ndiReceiver.close();
            ndiReceiver = null;
        }
        if (onvifClient != null) {
            onvifClient = null;
        }
        if (tcpClient != null) {
            tcpClient.close();
            tcpClient = null;
        }
        if (udpClient != null) {
            udpClient.close();
            udpClient = null;
        }
        if (rs485Handle != null) {
            rs485Handle.close();
            rs485Handle = null;
        }
    }
    /**
     * Saves the current camera's state before a switch, because initDevice clears keyState and
     * ndiVelBean. NDI values go into ndiVelMap under the bean's uid. Key states go into keyStates
     * under cUidSn, stamped with the current time. Clones are stored, so later edits to the live
     * fields do not change the snapshot. The live AF/AE/AWB values are then reset to 0.
     */
    public void clearAutoKeyState() {
        // A bean without a uid has nothing to key the snapshot on, so it is skipped.
        if (ndiVelBean != null && !TextUtils.isEmpty(ndiVelBean.getUid())) {
            NDIVelBean velBean = ndiVelBean.clone();
            velBean.setNdi_exGain(exGain);
            velBean.setNdi_exIris(exIris);
            velBean.setNdi_exShutter(exShutter);
            velBean.setNdiWB_BlueGain(blueGain);
            velBean.setNdiWB_RedGain(redGain);
            velBean.setFocusDistance(focusDistance);
            ndiVelMap.put(velBean.getUid(), velBean);
        }
        if (getKeyStateBean() != null) {
            if (!TextUtils.isEmpty(keyState.getcUidSn())) {
                KeyStateBean stateBean = keyState.clone();
                stateBean.setSaveTime(System.currentTimeMillis());
                keyStates.put(stateBean.getcUidSn(), stateBean);
            }
            keyState.setState_AF(0);
            keyState.setState_AE(0);
            keyState.setState_AWB(0);
        }
    }
    /**
     * Passes -1 as the value, letting the three-argument form treat the call as a step up or down
     * rather than an absolute value.
     */
    public void setConstant(boolean isInc, ImageingSetOther type) {
        setConstant(-1, isInc, type);
    }
    /**
     * Type 1 by default. Type 2 applies only on onvif when the text starts with a name in
     * BarNameList, for example "IRIS +". Nothing is sent when no callback is set.
     */
    public final void notify(String msg, float value) {
        if (optionCallBack != null) {
            int tmp = 1;
            if (protocol == Protocols.onvif) {
                for (String name : PTZControl.BarNameList) {
                    if (msg.startsWith(name)) {
                        tmp = 2;
                        break;
                    }
                }
            }
            optionCallBack.callbackMsg(tmp, msg, value);
        }
    }
    /**
     * Negative preset numbers and a missing camera are ignored. ONVIF uses only the token, with
     * null sent as an empty token. NDI uses the number with a speed of PresetSpeedVel/19; for
     * example 9.5 gives 0.5. visca_ip goes over the network, and the serial protocols go through
     * the serial port. The notice is sent even when the protocol is unsupported.
     */
    public void callPreset(int pNum, String token) {
        float curVel = Constant.PresetSpeedVel;
        byte[] bytes2 = null, bytes = null;
        String selectItemKey = Constant.EXTRA_BOOLEAN_SELECT_ITEM_TO_MAIN;
        if (protocol == null || cameraBean == null) {
            return;
        }
        if (pNum < 0) {
            return;
        }
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    if (token == null) {
                        token = "";
                    }
                    onvifClient.gotoPreset(token);
                }
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    ndiReceiver.reCallPreset(pNum, curVel / 19f);
                }
                break;
            case visca_ip:
                bytes = Visca.callPreset(pNum);
                break;
            case Visca:
                bytes2 = Visca.callPreset(pNum);
                break;
            case PelcoD:
                bytes2 = PelcoD.callPreset(pNum);
                break;
            case PelcoP:
                bytes2 = PelcoP.callPreset(pNum);
                break;
            default:
                showUnsupported();
                break;
        }
        // visca_ip bytes are kept apart from serial bytes so each reaches its own transport.
        if (bytes != null) {
            sendVisca(bytes);
        }
        if (bytes2 != null) {
            sendSerial(bytes2);
        }
        notify("Call Preset: " + pNum, -1);
    }
    /**
     * Sends two notices: "Set Preset" from setPreset, then "Reset Preset".
     */
    public void resetPreset(int pNum, String token, String name, String index) {
        setPreset(pNum, token, name);
        notify("Reset Preset: " + pNum, -1);
    }
    /**
     * Prepares the current camera. It ends any tour, resets the live key state, and restores saved
     * AF/AE/AWB and NDI values for non-ONVIF cameras. It then opens the transport for the
     * protocol. ONVIF cameras start with all three keys in state 2, and the cleared lastCommand
     * lets the first move through. needCallBack only matters for ONVIF.
     */
    public void initDevice(boolean needCallBack) {
        stopTourFromKd();
        if (protocol == null || cameraBean == null) {
            return;
        }
        // cUidSn is cleared too, so a later clearAutoKeyState does not save these reset values
        // under the previous camera.
        keyState.setState_AF(0);
        keyState.setState_AE(0);
        keyState.setState_AWB(0);
        keyState.setcUidSn("");
        ndiVelBean = null;
        if (protocol != Protocols.onvif) {
            // Key built from uid and md5; uid "7" with md5 "ab" gives "7ab". A null part becomes
            // the text "null".
            String cUidSn = "" + cameraBean.getUid() + cameraBean.getMd5();
            if (keyStates.containsKey(cUidSn)) {
                KeyStateBean keyStateBean1 = (KeyStateBean) keyStates.get(cUidSn);
                if (keyStateBean1 != null) {
                    keyState.setState_AF(keyStateBean1.getState_AF());
                    keyState.setState_AE(keyStateBean1.getState_AE());
                    keyState.setState_AWB(keyStateBean1.getState_AWB());
                    // The callback is told only when a restored key is not in its reset state 0.
                    if (keyStateBean1.getState_AF() != 0 || keyStateBean1.getState_AE() != 0 || keyStateBean1.getState_AWB() != 0) {
                        notifyAutoKeyUpdate();
                    }
                }
                // Only reached when a key-state snapshot exists for this camera. The NDI bean then
                // starts with this camera's key as its uid.
                if (protocol == Protocols.NDI) {
                    ndiVelBean = new NDIVelBean();
                    ndiVelBean.setUid(cUidSn);
                    if (ndiVelMap.containsKey(cUidSn)) {
                        // A saved entry replaces the fresh bean and its values are copied into the
                        // live fields. Without one, the live fields keep their current values.
                        ndiVelBean = (NDIVelBean) ndiVelMap.get(cUidSn);
                        if (ndiVelBean != null) {
                            redGain = ndiVelBean.getNdiWB_RedGain();
                            blueGain = ndiVelBean.getNdiWB_BlueGain();
                            exIris = ndiVelBean.getNdi_exIris();
                            exGain = ndiVelBean.getNdi_exGain();
                            exShutter = ndiVelBean.getNdi_exShutter();
                            focusDistance = ndiVelBean.getFocusDistance();
                        }
                    }
                }
            }
            keyState.setcUidSn(cUidSn);
        }
        switch (protocol) {
            case onvif:
                ensureOnvifClient(cameraBean, needCallBack);
                break;
            case NDI:
                ensureNdiReceiver();
                break;
            case visca_ip:
                // Visca addressing is static, so it applies to every instance. Network VISCA
                // always uses address 1; the serial branch below uses the camera's UART address.
                Visca.setAddrV(1);
                Visca.setIsSonyVisca(cameraBean.isViscaSony(), cameraBean.getBrand());
                // VISCA type 1 means TCP and anything else UDP on the camera port, the same rule
                // sendVisca applies.
                if (cameraBean.getViscaType() == 1) {
                    ensureTcpClient();
                } else {
                    ensureUdpClientB();
                }
                break;
            case Visca:
                Visca.setAddrV(cameraBean.getUARTAddr());
                Visca.setIsSonyVisca(cameraBean.isViscaSony(), cameraBean.getBrand());
                break;
            case PelcoD:
                PelcoD.setAddrD(cameraBean.getUARTAddr());
                break;
            case PelcoP:
                PelcoP.setAddrP(cameraBean.getUARTAddr());
                break;
            default:
                break;
        }
        // only the serial protocols open the UART
        if (protocol == Protocols.Visca || protocol == Protocols.PelcoD || protocol == Protocols.PelcoP) {
            ensureRs485Handle();
            // Serial VISCA sends the address setup right after the port opens, before any other
            // command.
            if (protocol == Protocols.Visca) {
                sendSerial(Visca.setAddress());
            }
        }
        // Runs after the transport branch, so it overrides any state restored above.
        if (protocol == Protocols.onvif) {
            getKeyStateBean().setState_AF(2);
            getKeyStateBean().setState_AE(2);
            getKeyStateBean().setState_AWB(2);
        }
        lastCommand = new float[8];
    }
    /**
     * Type 4 tells the listener to re-read the AF/AE/AWB key states.
     */
    public final void notifyAutoKeyUpdate() {
        if (optionCallBack != null) {
            optionCallBack.callbackMsg(4, "Auto Model Key update", -1);
        }
    }
    public KeyStateBean getKeyStateBean() {
        return keyState;
    }
    public void setOSDMuneOn(boolean OSDMuneOn) {
        this.OSDMuneOn = OSDMuneOn;
    }
    /**
     * Starts a pan, tilt or zoom. dir uses the codes 1 left, 2 right, 3 up, 4 down, 5 zoom in, 6
     * zoom out, 13/14/23/24 diagonals, and values above 1000 for a combined move on ONVIF. pSpeed
     * is the base speed and speedVal the optional per-axis speeds. It ends with a notice naming
     * the direction and a display speed.
     */
    @SuppressLint("DefaultLocale")
    public void startPTZ(int dir, float pSpeed, int[] speedVal) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        // A move with non-zero speed ends a running tour and shows a toast. A zero-speed call
        // leaves the tour alone.
        if (tourFlag) {
            if (pSpeed > 0) {
                tourFlag = false;
                Tools.showToast(R.string.Tour_Stop);
            }
        }
        // Repeat filter: the same slot, direction and speed is dropped when no speedVal is given,
        // or when every given speedVal entry matches the stored one. For example, holding a key
        // that resends dir 2 at speed 5 only sends once until a stop clears lastCommand.
        if (lastCommand[0] == cameraBean.getSlotID() &&
                lastCommand[1] == dir && lastCommand[2] == pSpeed) {
            if (speedVal == null) {
                return;
            } else {
                boolean equalsSpeed = true;
                for (int i = 0; i < speedVal.length; i++) {
                    if (lastCommand[3 + i] != speedVal[i]) {
                        equalsSpeed = false;
                    }
                }
                if (equalsSpeed) {
                    return;
                }
            }
        }
        lastCommand[0] = cameraBean.getSlotID();
        lastCommand[1] = dir;
        lastCommand[2] = pSpeed;
        if (speedVal != null) {
            for (int i = 0; i < speedVal.length; i++) {
                lastCommand[3 + i] = speedVal[i];
            }
        }
        byte[] bytes2 = null;
        switch (protocol) {
            case onvif:
                // When the ONVIF client is not ready, the whole ONVIF branch is skipped but the
                // notice still goes out.
                if (ensureOnvifClient(cameraBean, false) != null) {
                    int speed = Math.round(pSpeed);
                    int mt1 = dir, mt2 = 0;
                    // Codes above 1000 carry a pan/tilt direction and a zoom direction together.
                    // OnvifSdk.getPTZ_fromMt splits them into mt1 and mt2.
                    if (mt1 > 1000) {
                        int[] ptz = OnvifSdk.getPTZ_fromMt(mt1);
                        mt1 = ptz[0];
                        mt2 = ptz[1];
                    }
                    // With three or more speedVal entries the third is used, otherwise the first.
                    // This value only feeds the zoom speed.
                    if (speedVal != null && speedVal.length > 0) {
                        speed = 2 < speedVal.length ? speedVal[2] : speedVal[0];
                    }
                    boolean b1 = mt2 > 0;
                    int[] ptSpeed = null, zmSpeed = null;
                    // One pass for a single direction. With a second direction, pass 0 handles mt2
                    // and pass 1 handles mt1, so each kind fills ptSpeed or zmSpeed.
                    for (int i = 0; i < 2; i++) {
                        int dirNo = b1 ? mt2 : mt1;
                        if (i == 1) {
                            if (mt2 > 0) {
                                dirNo = b1 ? mt1 : mt2;
                            } else {
                                break;
                            }
                        }
                        float fFloat = 0.1f;
                        if (dirNo != 5 && dirNo != 6) {
                            //方向，速度【水平，垂直】
                            int[] speedValL = resolveSpeedPair(speedVal, dirNo, (int) pSpeed);
                            // Fixed speed, or no speedVal, multiplies by PTSpeedVel. Variable
                            // speed with speedVal squares each axis, so 7 becomes 49.
                            if (Constant.isFixedSpeed) {
                                speedValL[0] *= Constant.PTSpeedVel;
                                speedValL[1] *= Constant.PTSpeedVel;
                            } else if (speedVal != null && speedVal.length > 0) {
                                speedValL[0] = speedValL[0] * speedValL[0];
                                speedValL[1] = speedValL[1] * speedValL[1];
                            } else {
                                speedValL[0] *= Constant.PTSpeedVel;
                                speedValL[1] *= Constant.PTSpeedVel;
                            }
                            // When either axis exceeds 50, both take the larger value. [64, 9]
                            // becomes [64, 64], and a one-axis [64, 0] also becomes [64, 64].
                            if (speedValL[0] > 50 || speedValL[1] > 50) {
                                if (speedValL[0] > speedValL[1]) {
                                    speedValL[1] = speedValL[0];
                                } else {
                                    speedValL[0] = speedValL[1];
                                }
                            }
                            ptSpeed = new int[]{dirNo, speedValL[0], speedValL[1], 1};
                            // This sends at once with speeds not yet scaled by PTZSpeedMultiplier.
                            // The block after the loop sends again with the scaled values.
                            onvifClient.startPTZ(dirNo, speedValL[0], speedValL[1], 1);
                            // Display speed. With both axes moving it is the sum over 200,
                            // otherwise the sum over 100; [49, 49] gives 0.49 and [49, 0] also
                            // 0.49. Values under 0.1 stay 0.1, and the one-decimal format turns
                            // 0.49 into 0.5.
                            float f = (speedValL[0] > 0 && speedValL[1] > 0) ? (speedValL[0] + speedValL[1]) / 200.0f : (speedValL[0] + speedValL[1]) / 100.0f;
                            if (!(f < 0.1)) {
                                fFloat = f;
                            }
                            pSpeed = Float.parseFloat(String.format(Locale.US, "%.1f", fFloat));
                        } else {
                            float speedF;
                            // Zoom speed is ZoomSpeedVel times the chosen speed for variable zoom
                            // with speedVal. Otherwise it is pSpeed squared, so 5 gives 25 and a
                            // display of 25/100*10 = 2.5.
                            if (!Constant.isFixedZoomSpeed && speedVal != null && speedVal.length > 0) {
                                speedF = Constant.ZoomSpeedVel * speed;
                            } else {
                                speedF = pSpeed * pSpeed;
                            }
                            zmSpeed = new int[]{dirNo, (int) speedF, -1, 1};
                            onvifClient.startPTZ(dirNo, (int) speedF, -1, 1);
                            float f = speedF / 100 * 10.0f;
                            if (!(f < 0.1)) {
                                fFloat = f;
                            }
                            pSpeed = Float.parseFloat(String.format(Locale.US, "%.1f", fFloat));
                        }
                    }
                    // With both a pan/tilt and a zoom part, OnvifSdk.getPTZ_Mt merges them into
                    // one combined command. dir becomes the pan/tilt direction so the notice names
                    // it.
                    if (ptSpeed != null && zmSpeed != null) {
                        int ptzMt = OnvifSdk.getPTZ_Mt(ptSpeed[0], zmSpeed[0]);
                        applyOnvifPTZSpeedVal(ptSpeed);
                        applyOnvifPTZSpeedVal(zmSpeed);
                        onvifClient.startPTZ(ptzMt, ptSpeed[1], ptSpeed[2], zmSpeed[1], 1);
                        dir = ptSpeed[0];
                    } else {
                        if (ptSpeed != null) {
                            applyOnvifPTZSpeedVal(ptSpeed);
                            onvifClient.startPTZ(ptSpeed[0], ptSpeed[1], ptSpeed[2], ptSpeed[3]);
                        } else if (zmSpeed != null) {
                            applyOnvifPTZSpeedVal(zmSpeed);
                            onvifClient.startPTZ(zmSpeed[0], zmSpeed[1], zmSpeed[2], zmSpeed[3]);
                        }
                    }
                }
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    // The NDI speed is first collapsed to one number by resolveNdiSpeedVal, then
                    // turned into signed tenths by toSpeedValue. For example speed 5 right gives a
                    // pan of -0.5 before the multiplier.
                    pSpeed = resolveNdiSpeedVal(dir, pSpeed, speedVal);
                    int speed = Math.round(pSpeed);
                    if (dir == 5 || dir == 6) {
                        float[] arrF = toSpeedValue(dir, speed, speed);
                        arrF[0] *= Constant.PTZSpeedMultiplier;
                        ndiReceiver.setPtzZoomSpeed(arrF[0]);
                    } else {
                        float[] arrF = toSpeedValue(dir, speed, speed);
                        arrF[0] *= Constant.PTZSpeedMultiplier;
                        arrF[1] *= Constant.PTZSpeedMultiplier;
                        ndiReceiver.setPanTiltSpeed(arrF[0], arrF[1]);
                    }
                }
                break;
            case visca_ip:
            case Visca:
            case PelcoD:
            case PelcoP:
                // The serial and VISCA-over-IP protocols share the speed scaling and direction
                // table below, and only differ in which builder and transport they use.
                pSpeed = resolveNdiSpeedVal(dir, pSpeed, speedVal);
                float scaledSpeed = Constant.PTZSpeedMultiplier * pSpeed;
                // Pelco speed is the scaled speed times 7, kept within 1..63. VISCA speed is times
                // 2, at least 1 and with no upper limit. With a multiplier of 1 and speed 5 this
                // gives 35 and 10.
                int ptFF = Math.round(scaledSpeed * 7.0f);
                int byteFF = Math.round(scaledSpeed * 2.0f);
                if (byteFF <= 1) {
                    byteFF = 1;
                }
                if (ptFF <= 1) {
                    ptFF = 1;
                }
                if (ptFF > 63) {
                    ptFF = 63;
                }
                // An unknown direction leaves bytes2 null, so nothing is sent, but the notice
                // still goes out with an empty name.
                switch (dir) {
                    case 1:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.left(byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.left(ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.left(ptFF);
                                break;
                        }
                        break;
                    case 2:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.right(byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.right(ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.right(ptFF);
                                break;
                        }
                        break;
                    case 3:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.up(byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.up(ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.up(ptFF);
                                break;
                        }
                        break;
                    case 4:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.down(byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.down(ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.down(ptFF);
                                break;
                        }
                        break;
                    case 13:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.leftUp(byteFF, byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.leftUp(ptFF, ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.leftUp(ptFF, ptFF);
                                break;
                        }
                        break;
                    case 14:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.leftDown(byteFF, byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.leftDown(ptFF, ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.leftDown(ptFF, ptFF);
                                break;
                        }
                        break;
                    case 23:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.rightUp(byteFF, byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.rightUp(ptFF, ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.rightUp(ptFF, ptFF);
                                break;
                        }
                        break;
                    case 24:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.rightDown(byteFF, byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.rightDown(ptFF, ptFF);
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.rightDown(ptFF, ptFF);
                                break;
                        }
                        break;
                    case 5:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.zoomPlus(byteFF);
                                break;
                            case PelcoD:
                                // Pelco zoom commands take no speed.
                                bytes2 = PelcoD.zoomPlus();
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.zoomPlus();
                                break;
                        }
                        break;
                    case 6:
                        switch (protocol) {
                            case visca_ip:
                            case Visca:
                                bytes2 = Visca.zoomReduce(byteFF);
                                break;
                            case PelcoD:
                                bytes2 = PelcoD.zoomReduce();
                                break;
                            case PelcoP:
                                bytes2 = PelcoP.zoomReduce();
                                break;
                        }
                        break;
                }
                if (bytes2 != null) {
                    // while the OSD menu is open, drop repeats of the same direction within a second
                    if (OSDMuneOn && System.currentTimeMillis() - OSDMuneOnTime < 1000 * 120) {
                        // A same-direction repeat within one second leaves the outer switch, so
                        // nothing is sent, though the notice still fires.
                        if (lastDirection == dir && System.currentTimeMillis() - directionTime < 1000) {
                            LogUtils.d("OSDMuneOn direction " + dir);
                            break;
                        }
                        // A zero-speed call clears lastDirection so it cannot block the next real
                        // move.
                        if (scaledSpeed > 0) {
                            lastDirection = dir;
                        } else {
                            lastDirection = -1;
                        }
                        directionTime = System.currentTimeMillis();
                    }
                    if (protocol == Protocols.visca_ip) {
                        sendVisca(bytes2);
                    } else {
                        sendSerial(bytes2);
                    }
                }
                break;
            default:
                showUnsupported();
                break;
        }
        // The speed reported is the possibly rewritten pSpeed, so ONVIF shows its rounded display
        // value.
        notify(getOnvifPTZNameFromDirection(dir), pSpeed);
    }
    /**
     * LR stops pan/tilt and Zoom stops zoom. Serial VISCA sends its general stop for either, plus
     * a zoom stop when Zoom is set. Pelco has a single stop. The cleared lastCommand lets the same
     * move start again right away.
     */
    public void stopPTZ(boolean LR, boolean Zoom) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        byte[] bytes2 = null, bytes = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(cameraBean, false) != null) {
                    onvifClient.stopPTZ(LR, Zoom);
                }
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    if (LR) {
                        ndiReceiver.setPanTiltSpeed(0, 0);
                    }
                    if (Zoom) {
                        ndiReceiver.setPtzZoomSpeedStop();
                    }
                }
                break;
            case visca_ip:
                if (LR) {
                    sendVisca(Visca.stop());
                }
                if (Zoom) {
                    sendVisca(Visca.zoomStop());
                }
                break;
            case Visca:
                if (LR || Zoom) {
                    bytes2 = Visca.stop();
                }
                if (Zoom) {
                    bytes = Visca.zoomStop();
                }
                break;
            case PelcoD:
                if (LR || Zoom) {
                    bytes2 = PelcoD.stop();
                }
                break;
            case PelcoP:
                if (LR || Zoom) {
                    bytes2 = PelcoP.stop();
                }
                break;
            default:
                showUnsupported();
                break;
        }
        if (bytes2 != null) {
            sendSerial(bytes2);
        }
        if (bytes != null) {
            sendSerial(bytes);
        }
        lastCommand = new float[8];
    }
    /**
     * Only ONVIF, NDI and both VISCA variants have a home command. Pelco gets the unsupported
     * toast but the notice is still sent.
     */
    public void callHome() {
        if (protocol == null || cameraBean == null) {
            return;
        }
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(cameraBean, false) != null) {
                    onvifClient.gotoDeviceHome();
                }
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    ndiReceiver.reCallHome();
                }
                break;
            case visca_ip:
                sendVisca(Visca.goHome());
                break;
            case Visca:
                sendSerial(Visca.goHome());
                break;
            default:
                showUnsupported();
                break;
        }
        notify("Call Home", -1);
    }
    /**
     * Speeds outside 1..19 are ignored. The static Sony flag is set from the camera for VISCA
     * protocols and forced on for the rest. Pan/tilt speed is rescaled to 0..10, so 19 gives 10
     * and 10 gives round(5.26) = 5. Zoom uses the raw value.
     */
    public void setPresetSpeed(int ppVel, boolean isZoom, boolean isPlus, int dur) {
        if (ppVel < 1 || ppVel > 19.0f) {
            return;
        }
        if (protocol == null || cameraBean == null) {
            return;
        }
        if (protocol == Protocols.visca_ip || protocol == Protocols.Visca) {
            Visca.setIsSonyVisca(cameraBean.isViscaSony(), Constant.ViscaBrands[2]);
        } else {
            Visca.setIsSonyVisca(true, Constant.ViscaBrands[2]);
        }
        byte[] bytesS = null, bytes = isZoom ? Visca.setPresetZoomSpeed(ppVel) :
                Visca.setPresetPTSpeed(Math.round(ppVel / 19.0f * 10));
        // Pan/tilt changes also send a Sony speed-mode switch and a Sony speed command before the
        // generic one.
        if (!isZoom) {
            bytesS = Visca.setPresetPTSpeedSony(ppVel);
        }
        byte[] bytesDS = isZoom ? null : Visca.setPresetSpeedModeSony(true);
        if (protocol == Protocols.visca_ip) {
            if (bytesDS != null) {
                sendVisca(bytesDS);
                if (bytesS != null) {
                    sendVisca(bytesS);
                    LogUtils.d("setPresetSpeed Sony " + ppVel, bytesToHex(bytesS));
                }
            }
            sendVisca(bytes);
        } else if (protocol == Protocols.Visca) {
            // Serial VISCA first sends the VHD preset speed step for the given direction.
            sendSerial(Visca.setPresetPTZSpeedVHD(isPlus));
            if (bytesDS != null) {
                sendSerial(bytesDS);
                if (bytesS != null) {
                    sendSerial(bytesS);
                    LogUtils.d("setPresetSpeed Sony " + ppVel, bytesToHex(bytesS));
                }
            }
            sendSerial(bytes);
        } else {
            // Non-VISCA protocols send these VISCA bytes over UDP to the fixed VISCA port of the
            // camera's IP.
            if (ensureUdpClient() != null) {
                if (bytesDS != null) {
                    udpClient.push(bytesDS);
                    if (bytesS != null) {
                        udpClient.push(bytesS);
                        LogUtils.d("setPresetSpeed Sony " + ppVel, bytesToHex(bytesS));
                    }
                }
                udpClient.push(bytes);
            }
        }
        String sX = isPlus ? "+" : "-";
        if (isZoom) {
            notify("visca_over_ip,Preset Zoom Speed " + sX, -1);
        } else {
            notify("visca_over_ip,Preset PT Speed " + sX, -1);
        }
    }
    public void setPreset(int pNum, String token) {
        setPreset(pNum, token, "");
    }
    /**
     * Negative numbers and a missing camera are ignored. ONVIF with a non-empty name renames
     * through resetPreset, otherwise it stores under the token. Unlike the other commands, an
     * unhandled protocol shows no toast.
     */
    public void setPreset(int pNum, String token, String name) {
        if (protocol == null || cameraBean == null || pNum < 0) {
            return;
        }
        byte[] bytes2 = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    if (!TextUtils.isEmpty(name)) {
                        onvifClient.resetPreset(pNum, token, name);
                    } else {
                        onvifClient.setPreset(pNum, token);
                    }
                }
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    ndiReceiver.setStorePreset(pNum);
                }
                break;
            case visca_ip:
                sendVisca(Visca.setPreset(pNum));
                break;
            case Visca:
                bytes2 = Visca.setPreset(pNum);
                break;
            case PelcoD:
                bytes2 = PelcoD.setPreset(pNum);
                break;
            case PelcoP:
                bytes2 = PelcoP.setPreset(pNum);
                break;
            default:
                break;
        }
        if (bytes2 != null) {
            sendSerial(bytes2);
        }
        notify("Set Preset: " + pNum, -1);
    }
    /**
     * ONVIF deletes by token only and skips a null token. NDI falls to the default branch and gets
     * the unsupported toast. The notice is sent in every case.
     */
    public void delPreset(int pNum, String token) {
        if (protocol == null || cameraBean == null || pNum < 0) {
            return;
        }
        byte[] bytes = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    if (token != null) {
                        onvifClient.delPreset(token);
                    }
                }
                break;
            case visca_ip:
                sendVisca(Visca.clearPreset(pNum));
                break;
            case Visca:
                bytes = Visca.clearPreset(pNum);
                break;
            case PelcoD:
                bytes = PelcoD.clearPreset(pNum);
                break;
            case PelcoP:
                bytes = PelcoP.clearPreset(pNum);
                break;
            default:
                showUnsupported();
                break;
        }
        if (bytes != null) {
            sendSerial(bytes);
        }
        notify("Del Preset: " + pNum, -1);
    }
    /**
     * Returns a speed pair. With variable speed and speedArr set, the base is speedArr[0].
     * Tilt-only directions use speedArr[1] in slot 0, and diagonals use [speedArr[0],
     * speedArr[1]]; for speedArr {3, 8}, dir 4 gives {8, 0} and dir 13 gives {3, 8}. Fixed speed
     * puts speed wherever the direction needs it. Unknown directions give {0, 0}.
     */
    public static int[] resolveSpeedPair(int[] speedArr, int dir, int speed) {
        int[] speedValue = new int[]{0, 0};
        boolean isVariableSpeed = !Constant.isFixedSpeed;
        // Only null is checked, so in variable mode speedArr needs at least one entry, and two for
        // tilt and diagonal directions.
        if (isVariableSpeed && speedArr != null) {
            speed = speedArr[0];
        }
        switch (dir) {
            case 1:
            case 2:
                speedValue[0] = speed;
                break;
            case 3:
            case 4:
                speedValue[0] = speed;
                if (isVariableSpeed && speedArr != null) {
                    speedValue[0] = speedArr[1];
                }
                break;
            case 5:
            case 6:
                speedValue[0] = speed;
                break;
            case 13:
            case 14:
            case 23:
            case 24:
                speedValue[0] = speed;
                speedValue[1] = speed;
                if (isVariableSpeed && speedArr != null) {
                    speedValue[1] = speedArr[1];
                }
                break;
            default:
                break;
        }
        return speedValue;
    }
    /**
     * Rounds half away from zero through BigDecimal: 2.5 gives 3 and -2.5 gives -3.
     */
    public static int getIntFromDouble(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        return Integer.parseInt(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }
    /**
     * Only the four-entry ONVIF speed arrays are scaled, in place. With a multiplier of 1.5, [3,
     * 20, 20, 1] becomes [3, 30, 30, 1]. A multiplier of exactly 1 leaves them untouched.
     */
    public static void applyOnvifPTZSpeedVal(int[] speedValL) {
        if (speedValL.length > 3 && Constant.PTZSpeedMultiplier != 1) {
            speedValL[1] = Math.round(speedValL[1] * Constant.PTZSpeedMultiplier);
            speedValL[2] = Math.round(speedValL[2] * Constant.PTZSpeedMultiplier);
        }
    }
    /**
     * Collapses direction speeds into one number for NDI and the serial paths. Zoom with variable
     * zoom speed takes speedVal[0]. Pan/tilt with variable speed and speedVal uses
     * resolveSpeedPair. When both axes are non-zero and either exceeds 5, both take the larger,
     * then the pair is averaged: {8, 3} gives 8.0 and {4, 2} gives 3.0. A single axis returns the
     * sum, so {6, 0} gives 6. Otherwise the input speed is returned.
     */
    public static float resolveNdiSpeedVal(int dir, float speed, int[] speedVal) {
        if (dir == 5 || dir == 6) {
            if (!Constant.isFixedZoomSpeed) {
                if (speedVal != null && speedVal.length > 0) {
                    speed = speedVal[0];
                }
            }
            return speed;
        } else {
            // The float speed is truncated to int here, so 5.9 enters as 5.
            int[] speedValue = resolveSpeedPair(speedVal, dir, (int) speed);
            if (!Constant.isFixedSpeed && speedVal != null && speedVal.length > 0) {
                if (speedValue[0] > 0 && speedValue[1] > 0) {
                    if (speedValue[0] > 5 || speedValue[1] > 5) {
                        if (speedValue[0] > speedValue[1]) {
                            speedValue[1] = speedValue[0];
                        } else {
                            speedValue[0] = speedValue[1];
                        }
                    }
                    return (speedValue[0] + speedValue[1]) / 2.0f;
                } else {
                    return speedValue[0] + speedValue[1];
                }
            }
            return speed;
        }
    }
    /**
     * Unknown codes give an empty string, which startPTZ still passes to notify.
     */
    public static String getOnvifPTZNameFromDirection(int dir) {
        String dirStr = "";
        switch (dir) {
            case 1:
                dirStr = "Left";
                break;
            case 2:
                dirStr = "Right";
                break;
            case 3:
                dirStr = "Up";
                break;
            case 4:
                dirStr = "Down";
                break;
            case 5:
                dirStr = "Zoom +";
                break;
            case 6:
                dirStr = "Zoom -";
                break;
            case 13:
                dirStr = "Left Up";
                break;
            case 14:
                dirStr = "Left Down";
                break;
            case 23:
                dirStr = "Right Up";
                break;
            case 24:
                dirStr = "Right Down";
                break;
        }
        return dirStr;
    }
    /**
     * Divides both speeds by 10 and signs them by direction: left pans positive, right negative,
     * up tilts positive, down negative, zoom in positive in slot 0. Dir 24 with speed 5 gives
     * [-0.5, -0.5]. Down and the diagonal tilts use zmSpeed, so callers pass the same value twice.
     */
    public static float[] toSpeedValue(int dir, int ptSpeed, int zmSpeed) {
        float[] speedValue = new float[]{0, 0};
        float fNum = ptSpeed / 10.0f;
        float fNum2 = zmSpeed / 10.0f;
        switch (dir) {
            case 1:
                speedValue[0] = fNum;
                break;
            case 2:
                speedValue[0] = fNum * -1;
                break;
            case 5:
                speedValue[0] = fNum;
                break;
            case 6:
                speedValue[0] = fNum * -1;
                break;
            case 3:
                speedValue[1] = fNum;
                break;
            case 4:
                speedValue[1] = fNum2 * -1;
                break;
            case 13:
                speedValue[0] = fNum;
                speedValue[1] = fNum2;
                break;
            case 14:
                speedValue[0] = fNum;
                speedValue[1] = fNum2 * -1;
                break;
            case 23:
                speedValue[0] = fNum * -1;
                speedValue[1] = fNum2;
                break;
            case 24:
                speedValue[0] = fNum * -1;
                speedValue[1] = fNum2 * -1;
                break;
        }
        return speedValue;
    }
    /**
     * Only clears tourFlag; nothing is cancelled on tourExecutor.
     */
    public void stopTourFromKd() {
        tourFlag = false;
    }
    public volatile SceneBean tourScene;
    /**
     * Cleared by closeAll, startPTZ, initDevice and both tour methods. getTourInfo reports a tour
     * only while it is true.
     */
    public volatile boolean tourFlag = false;
    public ExecutorService tourExecutor;
    public void callTourFromKd(SceneBean scene, List<com.ralvotec.sdk.db.bean.PresetBean> mList) {
        callTourFromKd(scene, mList, 0);
    }
    /**
     * A tour needs at least two presets from the scene; otherwise nothing starts. A current camera
     * is assumed, since its id is read. Tours queue on one single-thread executor, so a new tour
     * starts only after the previous task returns.
     */
    public void callTourFromKd(SceneBean scene, List<com.ralvotec.sdk.db.bean.PresetBean> mList, int second) {
        // Cleared before submitting, so an earlier loop sees its stop condition.
        tourFlag = false;
        List<com.ralvotec.sdk.db.bean.PresetBean> list = scene.getPresets(mList);
        if (list == null || list.isEmpty()) {
            return;
        }
        if (list.size() <= 1) {
            return;
        }
        long time = scene.getTime();
        // The stored copy carries the camera id in its time field for getTourInfo. The task
        // receives the original scene and the scene's own time, read before the copy.
        tourScene = scene.clone();
        tourScene.setTime(cameraBean.get_id());
        if (tourExecutor == null) {
            tourExecutor = Executors.newSingleThreadExecutor();
        }
        tourExecutor.submit(new PresetLoopTask(this, list, scene, second, time));
    }
    public SceneBean getTourInfo() {
        if (tourFlag && tourScene != null) {
            return tourScene;
        }
        return null;
    }
    public ONVDevice getCurOnvDevice() {
        return onvDevice;
    }
    public boolean isGAINRed() {
        return GAINRed;
    }
    public boolean isPresetZore() {
        return IsPresetZore;
    }
    public void setPresetZore(boolean presetZore) {
        IsPresetZore = presetZore;
    }
    public void setNumberModel(int numberModel) {
        this.numberModel = numberModel;
    }
    public EmptyImagingCallback imagingParams;
    /**
     * Negative values and non-ONVIF protocols are ignored. The value is sent as an absolute
     * setting because colorAdd is false. A null camera makes ensureOnvifClient return null, so
     * nothing is sent.
     */
    public void setConstantVel(ImageingSetOther type, float value) {
        if (value < 0) {
            return;
        }
        if (protocol == null) {
            return;
        }
        if (protocol == Protocols.onvif && ensureOnvifClient(this.cameraBean, false) != null) {
            if (imagingParams == null) {
                imagingParams = new EmptyImagingCallback();
            }
            onvifClient.setImageingOther(value, false, type, imagingParams);
        }
    }
    /**
     * ONVIF passes value and direction straight to the client. Both VISCA variants only handle
     * Brightness, stepping up or down. Other protocols get the unsupported toast. The +/- notice
     * is sent in every case.
     */
    public void setConstant(float value, boolean colorAdd, ImageingSetOther type) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        byte[] bytes = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    if (imagingParams == null) {
                        imagingParams = new EmptyImagingCallback();
                    }
                    onvifClient.setImageingOther(value, colorAdd, type, imagingParams);
                }
                break;
            case visca_ip:
            case Visca:
                if (type == ImageingSetOther.Brightness) {
                    bytes = colorAdd ? Visca.BrightPlus() : Visca.BrightReduce();
                } else {
                    showUnsupported();
                }
                break;
            default:
                showUnsupported();
                break;
        }
        // Any protocol other than serial VISCA that produced bytes here is visca_ip, so it goes
        // over the network.
        if (bytes != null) {
            if (protocol == Protocols.Visca) {
                sendSerial(bytes);
            } else {
                sendVisca(bytes);
            }
        }
        if (colorAdd) {
            notify(type.name() + " +", -1);
        } else {
            notify(type.name() + " -", -1);
        }
    }
    /**
     * curVel is only passed on for ONVIF.
     */
    public void setImagingBacklight(boolean isON, int curVel) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        byte[] bytes = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    onvifClient.setImagingBacklight(isON, curVel);
                }
                break;
            case visca_ip:
            case Visca:
                bytes = isON ? Visca.BackLightOff() : Visca.BackLightOn();
                break;
            default:
                showUnsupported();
                break;
        }
        if (bytes != null) {
            if (protocol == Protocols.visca_ip) {
                sendVisca(bytes);
            } else {
                sendSerial(bytes);
            }
        }
        if (isON) {
            notify("Backlight: Off", -1);
        } else {
            notify("Backlight: On", -1);
        }
    }
    /**
     * Only ONVIF has a wide-dynamic command. The notice is sent even when the toast reports the
     * protocol as unsupported.
     */
    public void setImagingWide(boolean isON, int curVel) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    onvifClient.setImagingWide(isON, curVel);
                }
                break;
            default:
                showUnsupported();
                break;
        }
        if (isON) {
            notify("Wide Dynamic Off", -1);
        } else {
            notify("Wide Dynamic On", -1);
        }
    }
    /**
     * Non-ONVIF: "auto" selects auto white balance, and any other text selects manual with default
     * gains. ONVIF: the text is matched case-insensitively against the device's modes and sent in
     * the device's own spelling. If the cached mode differs, settings are re-read. An empty text,
     * or no match, gives a "mode error" notice.
     */
    public void setWBModel(String mT) {
        if (!TextUtils.isEmpty(mT)) {
            // The non-ONVIF path returns without a notice.
            if (protocol != Protocols.onvif) {
                setWhiteBalanceInternal(mT, false, false, true);
                return;
            }
            if (onvDevice != null && onvDevice.getImageOption() != null
                    && onvDevice.getImageOption().getWhiteBalance() != null) {
                for (int i = 0; i < onvDevice.getImageOption().getWhiteBalance().getModes().size(); i++) {
                    if (((String) onvDevice.getImageOption().getWhiteBalance().getModes().get(i)).equalsIgnoreCase(mT)) {
                        mT = (String) onvDevice.getImageOption().getWhiteBalance().getModes().get(i);
                        setWhiteBalanceInternal(mT, false, false, false);
                        notify("White Balance Mode: " + mT, -1);
                        if (onvDevice != null && onvDevice.getImageSetting() != null
                                && onvDevice.getImageSetting().getWhiteBalance() != null
                                && !onvDevice.getImageSetting().getWhiteBalance().getMode()
                                .equalsIgnoreCase(mT)) {
                            getImageSetting();
                        }
                        return;
                    }
                }
            }
        }
        notify("mode error: " + mT, -1);
    }
    /**
     * NDI shows the absolute gain (0.5 shows "[50/100]"); other protocols show "+" or "-".
     * Settings are re-read when the cached ONVIF white-balance mode is not MANUAL.
     */
    public void setrbGain(boolean isBlue, boolean addGain) {
        setWhiteBalanceInternal("", isBlue, addGain, false);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(isBlue ? "Blue" : "Red");
        stringBuilder.append(" Gain ");
        if (protocol == Protocols.NDI) {
            stringBuilder.append("[");
            if (isBlue) {
                stringBuilder.append((int) (blueGain * 100));
                stringBuilder.append("/100");
            } else {
                stringBuilder.append((int) (redGain * 100));
                stringBuilder.append("/100");
            }
            stringBuilder.append("]");
        } else {
            if (addGain) {
                stringBuilder.append("+");
            } else {
                stringBuilder.append("-");
            }
        }
        if (onvDevice != null && onvDevice.getImageSetting() != null
                && onvDevice.getImageSetting().getWhiteBalance() != null
                && !onvDevice.getImageSetting().getWhiteBalance().getMode()
                .equalsIgnoreCase(Model_MANUAL)) {
            getImageSetting();
        }
        notify(stringBuilder.toString(), -1);
    }
    public void setrbGainVel(boolean isBlue, float rbGainVel) {
        // -1000 and below are treated as no value, the same sentinel as the exposure setters.
        if (rbGainVel <= -1000) {
            return;
        }
        if (protocol == null || cameraBean == null) {
            return;
        }
        if (protocol == Protocols.onvif && ensureOnvifClient(this.cameraBean, false) != null) {
            onvifClient.setrbGain("", isBlue, false, rbGainVel);
        }
    }
    /**
     * Settings are re-read after the command only when the cached ONVIF mode is not already auto.
     */
    public void setAWB() {
        setWhiteBalanceInternal(Mode_Auto, false, false, false);
        notify("Auto White Balance", -1);
        if (onvDevice != null && onvDevice.getImageSetting() != null
                && onvDevice.getImageSetting().getWhiteBalance() != null
                && !onvDevice.getImageSetting().getWhiteBalance().getMode()
                .equalsIgnoreCase(Mode_Auto)) {
            getImageSetting();
        }
    }
    /**
     * Assumes a non-null protocol, as every caller has already checked.
     */
    public final void showUnsupported() {
        Tools.showToast(protocol.name() + " " +
                context.getResources().getString(R.string.protocol_not_support));
    }
    /**
     * Picks the device's own spelling of "auto" when isAuto, or "ON" when isOn, by scanning the IR
     * cut modes. When several entries match, the last one wins. With both flags false, or no
     * match, irMode stays empty and a "not supported" toast is shown instead of a command.
     */
    public void setDeviceImagingIR(boolean isOn, boolean isAuto) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    String irMode = "";
                    if (onvDevice != null && onvDevice.getImageOption() != null
                            && onvDevice.getImageOption().getIrCutFilter() != null) {
                        for (int i = 0; i < onvDevice.getImageOption().getIrCutFilter().getMode().size(); i++) {
                            if (isAuto && ((String) onvDevice.getImageOption().getIrCutFilter().getMode().get(i))
                                    .equalsIgnoreCase("auto")) {
                                irMode = (String) onvDevice.getImageOption().getIrCutFilter().getMode().get(i);
                            } else if (isOn && ((String) onvDevice.getImageOption().getIrCutFilter().getMode().get(i))
                                    .equalsIgnoreCase("ON")) {
                                irMode = (String) onvDevice.getImageOption().getIrCutFilter().getMode().get(i);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(irMode)) {
                        onvifClient.setDeviceImagingIR(irMode);
                    } else {
                        Tools.showToast("IR " + context.getResources().getString(R.string.camera_not_support));
                    }
                }
                break;
            default:
                showUnsupported();
                break;
        }
        if (isAuto) {
            notify("IR Auto", -1);
        } else if (isOn) {
            notify("IR On", -1);
        } else {
            notify("IR Off", -1);
        }
    }
    /**
     * lAddr 1 opens the menu, 2 closes it, 3 enters and 4 goes back. Each action sends two VISCA
     * commands, with arguments 2 and 3. Any other lAddr sends nothing but still notifies "OSD Menu
     * ". Non-VISCA protocols return after the toast without a notice.
     */
    public void setOSDMenu(int lAddr) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        byte[] bytes = null, bytes2 = null;
        switch (protocol) {
            case visca_ip:
            case Visca:
                if (lAddr == 1) {
                    bytes = Visca.menuOn(2);
                    bytes2 = Visca.menuOn(3);
                } else if (lAddr == 2) {
                    bytes = Visca.menuOff(2);
                    bytes2 = Visca.menuOff(3);
                } else if (lAddr == 3) {
                    bytes = Visca.menuEnter(2);
                    bytes2 = Visca.menuEnter(3);
                } else if (lAddr == 4) {
                    bytes = Visca.menuBack(2);
                    bytes2 = Visca.menuBack(3);
                }
                break;
            default:
                showUnsupported();
                return;
        }
        if (bytes != null) {
            if (protocol == Protocols.Visca) {
                sendSerial(bytes);
            } else {
                sendVisca(bytes);
            }
        }
        if (bytes2 != null) {
            if (protocol == Protocols.Visca) {
                sendSerial(bytes2);
            } else {
                sendVisca(bytes2);
            }
        }
        // The menu state feeds startPTZ's repeat filter. Opening sets the flag and time, closing
        // clears both, and enter or back refresh the time so the 120-second window stays open.
        String mtAU = "OSD Menu ";
        if (lAddr == 1) {
            mtAU = "OSD Menu On";
            OSDMuneOn = true;
            OSDMuneOnTime = System.currentTimeMillis();
        } else if (lAddr == 2) {
            mtAU = "OSD Menu Off";
            OSDMuneOn = false;
            OSDMuneOnTime = 0;
        } else if (lAddr == 3) {
            mtAU = "OSD Menu Enter";
            OSDMuneOnTime = System.currentTimeMillis();
        } else if (lAddr == 4) {
            mtAU = "OSD Menu Back";
            OSDMuneOnTime = System.currentTimeMillis();
        }
        notify(mtAU, -1);
    }
    public void setAutoExposure() {
        setExposureInternal(true, false, ExposureItem.IRIS, 0f);
        notify("Auto Exposure", -1);
        if (onvDevice != null && onvDevice.getImageSetting() != null
                && onvDevice.getImageSetting().getExposure() != null &&
                !onvDevice.getImageSetting().getExposure().getMode()
                        .equalsIgnoreCase(Mode_Auto)) {
            getImageSetting();
        }
    }
    /**
     * Non-ONVIF: exactly "MANUAL" selects manual and "auto" selects auto exposure; anything else
     * does nothing. -100000 is below the -1000 sentinel, so ONVIF uses the overload without a
     * value. ONVIF matches the device's modes case-insensitively and maps list positions 0, 1 and
     * 2 to MODE_01, MODE_02 and MODE_03. Positions beyond that use MODE_01.
     */
    public void setExposureModel(String mT) {
        if (!TextUtils.isEmpty(mT)) {
            if (protocol != Protocols.onvif) {
                if (mT.equals(Model_MANUAL)) {
                    setExposureInternal(false, false, ExposureItem.MODE_02, -100000);
                } else if (mT.equals(Mode_Auto)) {
                    setExposureInternal(true, false, ExposureItem.MODE_01, -100000);
                }
                return;
            }
            if (onvDevice != null && onvDevice.getImageOption() != null
                    && onvDevice.getImageOption().getExposure() != null) {
                for (int i = 0; i < onvDevice.getImageOption().getExposure().getModes().size(); i++) {
                    if (((String) onvDevice.getImageOption().getExposure().getModes().get(i)).equalsIgnoreCase(mT)) {
                        mT = (String) onvDevice.getImageOption().getExposure().getModes().get(i);
                        ExposureItem ei = ExposureItem.MODE_01;
                        if (i == 1) {
                            ei = ExposureItem.MODE_02;
                        } else if (i == 2) {
                            ei = ExposureItem.MODE_03;
                        }
                        // Before switching to manual, cached exposure time, iris and gain outside
                        // (0, max) are set to half their maximum. For example gain 0 with a
                        // maximum of 100 becomes 50.
                        if (mT.equals(Model_MANUAL)) {
                            if (onvDevice.getImageSetting() != null
                                    && onvDevice.getImageSetting().getExposure() != null) {
                                if (onvDevice.getImageSetting().getExposure().getExposureTime() <= 0
                                        || onvDevice.getImageSetting().getExposure().getExposureTime() >=
                                        onvDevice.getImageOption().getExposure().getMaxExposureTime()) {
                                    double value = onvDevice.getImageOption().getExposure().getMaxExposureTime() / 2.0;
                                    onvDevice.getImageSetting().getExposure().setExposureTime(value);
                                }
                                if (onvDevice.getImageSetting().getExposure().getIris() <= 0
                                        || onvDevice.getImageSetting().getExposure().getIris() >=
                                        onvDevice.getImageOption().getExposure().getMaxIris()) {
                                    double value = onvDevice.getImageOption().getExposure().getMaxIris() / 2.0;
                                    onvDevice.getImageSetting().getExposure().setIris(value);
                                }
                                if (onvDevice.getImageSetting().getExposure().getGain() <= 0
                                        || onvDevice.getImageSetting().getExposure().getGain() >=
                                        onvDevice.getImageOption().getExposure().getMaxGain()) {
                                    double value = onvDevice.getImageOption().getExposure().getMaxGain() / 2.0;
                                    onvDevice.getImageSetting().getExposure().setGain(value);
                                }
                            }
                            setExposureInternal(false, false, ei, -100000);
                        } else {
                            setExposureInternal(false, false, ei, -100000);
                        }
                        notify("Exposure mode " + mT, -1);
                        if (onvDevice != null && onvDevice.getImageSetting() != null
                                && onvDevice.getImageSetting().getExposure() != null &&
                                !onvDevice.getImageSetting().getExposure().getMode()
                                        .equalsIgnoreCase(mT)) {
                            getImageSetting();
                        }
                        return;
                    }
                }
            }
        }
        notify("mode error: " + mT, -1);
    }
    /**
     * Common exposure path. isAuto selects auto exposure. Otherwise type picks the parameter and
     * addVal the direction. A value of -1000 or less means no absolute value. AE becomes 1 or 2
     * and listeners are told only when a command was built; toast-only and limit exits leave AE
     * unchanged.
     */
    public final void setExposureInternal(boolean isAuto, boolean addVal, ExposureItem type, float value) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        boolean hasBack = false;
        byte[] bytes = null, bytes2 = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(cameraBean, false) != null) {
                    // A return of 1 from the client on a manual change means a limit was hit. The
                    // method shows a toast and returns before updating AE.
                    int i = value <= -1000 ? onvifClient.setExposure(isAuto, addVal, type) :
                            onvifClient.setExposure(isAuto, addVal, type, value);
                    if (!isAuto && i == 1) {
                        Tools.showToast(R.string.ex_limit);
                        return;
                    }
                }
                // Set even when the ONVIF client is not ready, so AE still updates.
                hasBack = true;
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    LogUtils.d("set EX isAuto " + isAuto + " item " + type.name());
                    if (isAuto) {
                        ndiReceiver.setPtzExposureAuto();
                    } else {
                        // MODE_02 resets all three NDI values to the 0.5 midpoint and applies the
                        // default manual exposure.
                        if (type == ExposureItem.MODE_02) {
                            exIris = 0.5f;    //0~1
                            exGain = 0.5f;    //0~1
                            exShutter = 0.5f; //0~1
                            ndiReceiver.resetExposureDefVel(exIris, exGain, exShutter);
                            ndiReceiver.setPtzExposureDefManual();
                        } else {
                            if (type == ExposureItem.IRIS) {
                                if (addVal) {
                                    exIris += 0.05f;
                                } else {
                                    exIris -= 0.05f;
                                }
                                // Past 0 or 1 the value is pinned to the bound, a toast is shown,
                                // and the method returns before anything is sent. For example 0.98
                                // + 0.05 becomes 1.
                                if (exIris > 1) {
                                    exIris = 1;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                                if (exIris < 0) {
                                    exIris = 0;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                            } else if (type == ExposureItem.ExposureTime) {
                                if (addVal) {
                                    exShutter += 0.05f;
                                } else {
                                    exShutter -= 0.05f;
                                }
                                if (exShutter > 1) {
                                    exShutter = 1;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                                if (exShutter < 0) {
                                    exShutter = 0;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                            } else if (type == ExposureItem.Gain) {
                                if (addVal) {
                                    exGain += 0.05f;
                                } else {
                                    exGain -= 0.05f;
                                }
                                if (exGain > 1) {
                                    exGain = 1;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                                if (exGain < 0) {
                                    exGain = 0;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                            } else {
                                showUnsupported();
                                return;
                            }
                            ndiReceiver.setPtzExposureArgManual(exIris, exGain, exShutter);
                        }
                    }
                }
                hasBack = true;
                break;
            case visca_ip:
            case Visca: {
                byte[] cmd = null;
                byte[] manualCmd = null;
                if (isAuto) {
                    cmd = Visca.AutoExposure();
                    hasBack = true;
                } else {
                    if (type == ExposureItem.IRIS) {
                        cmd = addVal ? Visca.irisPlus() : Visca.irisReduce();
                        hasBack = true;
                    } else if (type == ExposureItem.ExposureTime) {
                        cmd = addVal ? Visca.shutterPlus() : Visca.shutterReduce();
                        hasBack = true;
                    } else if (type == ExposureItem.Gain) {
                        cmd = addVal ? Visca.exGainPlus() : Visca.exGainReduce();
                        hasBack = true;
                    } else if (type == ExposureItem.MODE_02) {
                        cmd = Visca.ExposureManual();
                        hasBack = true;
                    } else {
                        showUnsupported();
                    }
                    // Every manual VISCA adjustment is preceded by the manual-exposure command,
                    // sent first below, so the camera is in manual mode first.
                    if (type != ExposureItem.MODE_02 && cmd != null) {
                        manualCmd = Visca.ExposureManual();
                    }
                }
                if (cmd != null) {
                    if (protocol == Protocols.visca_ip) {
                        if (manualCmd != null) {
                            sendVisca(manualCmd);
                        }
                        sendVisca(cmd);
                    } else {
                        if (manualCmd != null) {
                            sendSerial(manualCmd);
                        }
                        sendSerial(cmd);
                    }
                }
                break;
            }
            case PelcoD:
                if (isAuto) {
                    bytes = PelcoD.AutoExposure();
                    hasBack = true;
                } else {
                    // Pelco only adjusts iris. Its manual-exposure command in bytes2 is sent
                    // before the iris step.
                    if (type == ExposureItem.IRIS) {
                        bytes = addVal ? PelcoD.irisPlus() : PelcoD.irisReduce();
                        bytes2 = PelcoD.ExposureManual();
                        hasBack = true;
                    } else {
                        showUnsupported();
                    }
                }
                break;
            case PelcoP:
                if (isAuto) {
                    bytes = PelcoP.AutoExposure();
                    hasBack = true;
                } else {
                    if (type == ExposureItem.IRIS) {
                        bytes = addVal ? PelcoP.irisPlus() : PelcoP.irisReduce();
                        bytes2 = PelcoP.ExposureManual();
                        hasBack = true;
                    } else {
                        showUnsupported();
                    }
                }
                break;
            default:
                showUnsupported();
                break;
        }
        if (bytes2 != null) {
            sendSerial(bytes2);
        }
        if (bytes != null) {
            sendSerial(bytes);
        }
        if (hasBack) {
            if (isAuto) {
                keyState.setState_AE(1);
            } else {
                keyState.setState_AE(2);
            }
            notifyAutoKeyUpdate();
        }
    }
    /**
     * -10000 is below the -1000 sentinel, so this is a relative step, not an absolute value. NDI
     * notices show the new value out of 100 instead of +/-.
     */
    public void setExposure(boolean addVal, ExposureItem type) {
        setExposureInternal(false, addVal, type, -10000);
        if (onvDevice != null && onvDevice.getImageSetting() != null
                && onvDevice.getImageSetting().getExposure() != null &&
                !onvDevice.getImageSetting().getExposure().getMode()
                        .equalsIgnoreCase(Model_MANUAL)) {
            getImageSetting();
        }
        String ntmp = addVal ? " +" : " -";
        if (protocol == Protocols.NDI) {
            if (type == ExposureItem.IRIS) {
                ntmp = " [" + ((int) (exIris * 100)) + "/100]";
            } else if (type == ExposureItem.Gain) {
                ntmp = " [" + ((int) (exGain * 100)) + "/100]";
            } else if (type == ExposureItem.ExposureTime) {
                ntmp = " [" + ((int) (exShutter * 100)) + "/100]";
            }
        }
        if (addVal) {
            notify(type.name() + ntmp, -1);
        } else {
            notify(type.name() + ntmp, -1);
        }
    }
    /**
     * Absolute exposure values are only sent for ONVIF; other protocols ignore the call.
     */
    public void setExposureVel(ExposureItem type, float value) {
        if (value <= -1000) {
            return;
        }
        if (protocol == null || cameraBean == null) {
            return;
        }
        if (protocol == Protocols.onvif) {
            setExposureInternal(false, false, type, value);
        }
    }
    /**
     * isAuto is true only for exactly "auto". isDef chooses manual with default gains. Otherwise
     * isBlue picks the gain and addVal the step direction. Unsupported protocols return before the
     * AWB state is touched.
     */
    public final void setWhiteBalanceInternal(String mT, boolean isBlue, boolean addVal, boolean isDef) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        boolean isAuto = false;
        if (!TextUtils.isEmpty(mT)) {
            isAuto = mT.equals(Mode_Auto);
        }
        byte[] bytes = null, bytes2 = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(cameraBean, false) != null) {
                    // A return of 1 on a non-auto change means a gain limit was hit. The method
                    // shows a toast and returns without updating AWB.
                    int i = onvifClient.setrbGain(mT, isBlue, addVal);
                    if (!isAuto && i == 1) {
                        Tools.showToast(R.string.ex_limit);
                        return;
                    }
                }
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    if (isAuto) {
                        ndiReceiver.setPtzWhitebalanceAuto();
                    } else {
                        if (isDef) {
                            redGain = 0.5f;
                            blueGain = 0.5f;
                            ndiReceiver.resetWbRBGainDefVel(redGain, blueGain);
                            ndiReceiver.resetWhitebalanceDefManual();
                        } else {
                            // NDI gains move by 0.02. Going past 0 or 1 pins the value, shows a
                            // toast and returns without sending, so 0.99 + 0.02 stays at 1.
                            if (isBlue) {
                                if (addVal) {
                                    blueGain += 0.02f;
                                } else {
                                    blueGain -= 0.02f;
                                }
                                if (blueGain < 0) {
                                    blueGain = 0;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                } else if (blueGain > 1) {
                                    blueGain = 1;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                            } else {
                                if (addVal) {
                                    redGain += 0.02f;
                                } else {
                                    redGain -= 0.02f;
                                }
                                if (redGain < 0) {
                                    redGain = 0;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                } else if (redGain > 1) {
                                    redGain = 1;
                                    Tools.showToast(R.string.ex_limit);
                                    return;
                                }
                            }
                            ndiReceiver.setPtzWhitebalanceRBGain(redGain, blueGain);
                        }
                    }
                }
                break;
            case visca_ip:
            case Visca:
                if (isAuto) {
                    bytes = Visca.WBAuto();
                } else {
                    if (isDef) {
                        bytes = Visca.WBManual();
                    } else {
                        if (isBlue) {
                            bytes = addVal ? Visca.BgainPlus() : Visca.BgainReduce();
                        } else {
                            bytes = addVal ? Visca.RGainPlus() : Visca.RGainReduce();
                        }
                        // A gain step is preceded by the manual white-balance command, sent first
                        // below.
                        if (bytes != null) {
                            bytes2 = Visca.WBManual();
                        }
                    }
                }
                if (bytes != null) {
                    if (protocol == Protocols.visca_ip) {
                        if (bytes2 != null) {
                            sendVisca(bytes2);
                        }
                        sendVisca(bytes);
                    } else {
                        if (bytes2 != null) {
                            sendSerial(bytes2);
                        }
                        sendSerial(bytes);
                    }
                }
                break;
            default:
                showUnsupported();
                return;
        }
        if (isAuto) {
            keyState.setState_AWB(1);
        } else {
            keyState.setState_AWB(2);
        }
        notifyAutoKeyUpdate();
    }
    public void setAutoFocus() {
        setFocusInternal(true, false, false, 0, false);
        notify("Auto Focus", -1);
    }
    public void setFocusStop() {
        setFocusInternal(false, true, false, 0, false);
    }
    /**
     * Speed is held within 0.05..0.95, so 0 becomes 0.05 and 1.2 becomes 0.95. The notice shows
     * speed times 10, for example 0.3 shows 3.0.
     */
    public void setFocusMove(boolean toFar, double speed) {
        String sy = toFar ? "+" : "-";
        if (speed <= 0) {
            speed = 0.05;
        }
        if (speed >= 1) {
            speed = 0.95;
        }
        float fx;
        if (speed > 0 && speed < 1) {
            setFocusInternal(false, false, toFar, speed, false);
            fx = (float) (speed * 10);
        } else {
            setFocusInternal(false, false, toFar, 0.5, false);
            fx = 5;
        }
        notify("Focus " + sy, fx);
    }
    /**
     * Only NDI has a relative focus. Distance moves by 0.01 within 0..1 and is reported as a
     * type-2 FocusDistance bar message, for example "[45/100]".
     */
    public void setFocusRelative(boolean moveFar, double speed) {
        if (protocol == Protocols.NDI) {
            if (ensureNdiReceiver() != null) {
                if (moveFar) {
                    focusDistance += 0.01f;
                    if (focusDistance > 1) {
                        focusDistance = 1;
                    }
                } else {
                    focusDistance -= 0.01f;
                    if (focusDistance < 0) {
                        focusDistance = 0;
                    }
                }
                String ntmp = " [" + ((int) (focusDistance * 100)) + "/100]";
                ndiReceiver.setFocusDistance(focusDistance);
                if (optionCallBack != null) {
                    optionCallBack.callbackMsg(2, BarvelBean.BarType.FocusDistance.name() + ntmp, -1);
                }
            }
        }
    }
    public final void manualFocus() {
        setFocusInternal(false, false, false, 0, true);
        notify("Manual Focus", -1);
    }
    /**
     * Common focus path. isAuto requests auto focus and isStop a stop. manual only switches to
     * manual focus. Otherwise isNear chooses the direction and speed the rate. AF becomes 1 for
     * auto and 2 otherwise. Unsupported protocols return before AF changes.
     */
    public final void setFocusInternal(boolean isAuto, boolean isStop, boolean isNear, double speed, boolean manual) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        int vx = (int) (speed * 20);
        if (vx <= 1) {
            vx = 1;
        }
        byte[] bytes2 = null;
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(cameraBean, false) != null) {
                    // The ONVIF speed is set before any other focus call. A manual request then
                    // only switches mode and skips startFocus.
                    onvifClient.setFocusSpeed(speed);
                    if (manual) {
                        if (!isAuto) {
                            onvifClient.setFocusManual();
                            break;
                        }
                    }
                    onvifClient.startFocus(isAuto, isStop, isNear);
                }
                break;
            case NDI:
                if (ensureNdiReceiver() != null) {
                    if (isAuto) {
                        ndiReceiver.setAutoFocus();
                        break;
                    } else {
                        if (isStop) {
                            ndiReceiver.setFocusSeep(0);
                            break;
                        }
                        if (manual) {
                            ndiReceiver.setFocusSeep(0f);
                            break;
                        }
                        // Speeds outside (0, 1) fall back to 0.5, and the value is negated when
                        // isNear is false. For example isNear false with 0.3 sends -0.3.
                        float speedF = 0.5f;
                        if (speed > 0 && speed < 1) {
                            speedF = (float) speed;
                        }
                        if (!isNear) {
                            speedF = speedF * -1;
                        }
                        ndiReceiver.setFocusSeep(speedF);
                    }
                }
                break;
            case visca_ip:
            case Visca: {
                byte[] focusCmd;
                byte[] special = null;
                if (isAuto) {
                    focusCmd = Visca.autoFocus();
                } else if (isStop) {
                    focusCmd = Visca.focusStop();
                } else {
                    // A VISCA focus move first switches to manual focus, so the step is accepted
                    // by the camera.
                    if (!manual) {
                        special = Visca.focusManual();
                        if (isNear) {
                            focusCmd = Visca.focusReduce(vx);
                        } else {
                            focusCmd = Visca.focusPlus(vx);
                        }
                    } else {
                        focusCmd = Visca.focusManual();
                    }
                }
                if (focusCmd != null) {
                    if (protocol == Protocols.visca_ip) {
                        if (special != null) {
                            sendVisca(special);
                        }
                        sendVisca(focusCmd);
                    } else {
                        if (special != null) {
                            sendSerial(special);
                        }
                        sendSerial(focusCmd);
                    }
                }
                break;
            }
            case PelcoD:
                if (isAuto) {
                    bytes2 = PelcoD.autoFocus();
                } else if (isStop) {
                    bytes2 = PelcoD.stop();
                } else {
                    if (isNear) {
                        bytes2 = PelcoD.focusPlus();
                    } else {
                        bytes2 = PelcoD.focusReduce();
                    }
                }
                break;
            case PelcoP:
                if (isAuto) {
                    bytes2 = PelcoP.autoFocus();
                } else if (isStop) {
                    bytes2 = PelcoP.stop();
                } else {
                    if (isNear) {
                        bytes2 = PelcoP.focusPlus();
                    } else {
                        bytes2 = PelcoP.focusReduce();
                    }
                }
                break;
            default:
                showUnsupported();
                return;
        }
        if (bytes2 != null) {
            sendSerial(bytes2);
            // A manual request on Pelco is followed by a stop so the focus command does not keep
            // running.
            if (manual) {
                if (!isAuto) {
                    if (protocol == Protocols.PelcoD) {
                        sendSerial(PelcoD.stop());
                    } else if (protocol == Protocols.PelcoP) {
                        sendSerial(PelcoP.stop());
                    }
                }
            }
        }
        if (isAuto) {
            keyState.setState_AF(1);
        } else {
            keyState.setState_AF(2);
        }
        notifyAutoKeyUpdate();
    }
    /**
     * sCMD is a hex string turned into bytes and wrapped by Visca.sendFNCMD; a null result sends
     * nothing. Non-VISCA protocols send over UDP to the fixed VISCA port. The Sony flag is set
     * after the packet is already built. VISCA protocols use their own transport.
     */
    public void setFNVisca(boolean isButtonDown, String sCMD, String cmdInfo) {
        if (protocol == null || cameraBean == null) {
            return;
        }
        byte[] dss;
        if (protocol != Protocols.Visca && protocol != Protocols.visca_ip) {
            dss = Visca.sendFNCMD(InputKeyTools.hexToByteArray(sCMD), isButtonDown);
            if (dss == null) {
                return;
            }
            if (ensureUdpClient() != null) {
                Visca.setIsSonyVisca(true, Constant.ViscaBrands[2]);
                udpClient.push(dss);
                notify("visca_over_ip, " + cmdInfo, -1);
            }
        } else {
            dss = Visca.sendFNCMD(InputKeyTools.hexToByteArray(sCMD), isButtonDown);
            if (dss == null) {
                return;
            }
            if (protocol == Protocols.visca_ip) {
                sendVisca(dss);
            } else if (protocol == Protocols.Visca) {
                sendSerial(dss);
            }
            notify("visca, " + cmdInfo, -1);
        }
    }
    /**
     * Synchronized so concurrent commands do not create two clients. An existing client is reused
     * only if checkCamera still matches onvDevice. A new client is returned at once even though
     * onvifReady is false. The old client's callback is detached first.
     */
    public final synchronized OnvifClientTool ensureOnvifClient(CameraBean camera, boolean callBack) {
        if (camera == null) {
            return null;
        }
        if (onvifClient != null && checkCamera(camera, onvDevice)) {
            // A matching but not yet ready client yields null, so callers skip their command
            // instead of waiting.
            if (!onvifReady) {
                return null;
            } else {
                return onvifClient;
            }
        }
        if (onvifClient != null) {
            onvifClient.setOnvifCallBack(null);
        }
        onvifClient = new OnvifClientTool(context);
        onvifReady = false;
        // The device description comes from the camera record, which is what checkCamera compares
        // against on later calls.
        onvDevice = FMConstant.getONVFromCamera(camera);
        // Only with callBack set is a callback attached and the TaskRunner thread started; other
        // calls create a client without a callback.
        if (callBack) {
            pendingText = "";
            onvifClient.setOnvifCallBack(new PtzOnvifCallback(this));
            new Thread(new TaskRunner(21, PTZControl.this)).start();
        }
        return onvifClient;
    }
    public ArrayList<com.pellatec.client_a.onvifBean.PresetBean> getOnvifPresets() {
        if (onvDevice == null) {
            return null;
        }
        if (protocol != Protocols.onvif) {
            return null;
        }
        return onvDevice.getPresetBeanList();
    }
    /**
     * Returns a database preset built from the cached ONVIF preset whose index equals pNum, or
     * null. Numbers above list size plus 3 are rejected without scanning, so with 5 presets 9 is
     * refused while 8 is searched. The source preset is kept as JSON on the result.
     */
    public final com.ralvotec.sdk.db.bean.PresetBean getOnvifPreset(int pNum) {
        if (protocol != Protocols.onvif || pNum < 0) {
            return null;
        }
        ArrayList<com.pellatec.client_a.onvifBean.PresetBean> sPresets = getOnvifPresets();
        if (sPresets == null || sPresets.isEmpty() || pNum > (sPresets.size() + 3)) {
            return null;
        }
        for (int j = 0; j < sPresets.size(); j++) {
            if (sPresets.get(j) == null) {
                continue;
            }
            if (sPresets.get(j).getIndex() == pNum) {
                com.ralvotec.sdk.db.bean.PresetBean presetBean = new com.ralvotec.sdk.db.bean.PresetBean();
                presetBean.initFromOnvif(sPresets.get(j));
                presetBean.setOrgJson(GsonUtils.toJson(sPresets.get(j)));
                return presetBean;
            }
        }
        return null;
    }
    /**
     * Matches only when the camera's protocol equals Constant.protocolNet[1] and IP, user name and
     * password are equal. A null field in onvif would throw.
     */
    public static boolean checkCamera(CameraBean cameraBean, ONVDevice onvif) {
        if (cameraBean == null || onvif == null) {
            return false;
        }
        if (!cameraBean.getProtocol().equals(Constant.protocolNet[1])) {
            return false;
        }
        if (onvif.getIpAddress().equals(cameraBean.getIp()) &&
                onvif.getUserName().equals(cameraBean.getUser()) &&
                onvif.getPsw().equals(cameraBean.getPassword())) {
            return true;
        }
        return false;
    }
    /**
     * Only ONVIF fetches presets; other protocols do nothing.
     */
    public void getPresets() {
        if (protocol == null || cameraBean == null) {
            return;
        }
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    onvifClient.getPresets();
                }
                break;
        }
    }
    /**
     * Uses the typed presetIndex, so -1 or an unknown number gives null.
     */
    public final String getPresetToken() {
        com.ralvotec.sdk.db.bean.PresetBean presetBean = getOnvifPreset(presetIndex);
        if (presetBean != null) {
            return presetBean.getToken();
        }
        return null;
    }
    /**
     * Null or empty input returns null rather than an empty list. Each preset's index becomes the
     * database ID, and name and token are copied.
     */
    public static List<com.ralvotec.sdk.db.bean.PresetBean> getPresetFromOnvif(List<PresetBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<com.ralvotec.sdk.db.bean.PresetBean> lx = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            com.ralvotec.sdk.db.bean.PresetBean dbp = new com.ralvotec.sdk.db.bean.PresetBean();
            dbp.setID(list.get(i).getIndex());
            dbp.setName(list.get(i).getName());
            dbp.setToken(list.get(i).getToken());
            lx.add(dbp);
        }
        return lx;
    }
    public void getImageSetting() {
        if (protocol == null || cameraBean == null) {
            return;
        }
        switch (protocol) {
            case onvif:
                if (ensureOnvifClient(this.cameraBean, false) != null) {
                    onvifClient.getImageSetting();
                }
                break;
        }
    }
    /**
     * NDI builds five 0..100 bars from the normalized values, so a red gain of 0.5 shows 50. ONVIF
     * builds white-balance and exposure bars from the option ranges and current settings. They are
     * disabled unless the mode is MANUAL, compared case-insensitively.
     */
    public List<BarvelBean> getImageOptBars(boolean nullNew) {
        if (protocol == Protocols.NDI) {
            ImageBars = new ArrayList<>();
            BarvelBean red = new BarvelBean("Red Gain", 100, 0, redGain * 100, BarvelBean.BarType.RedGain);
            BarvelBean blue = new BarvelBean("Blue Gain", 100, 0, blueGain * 100, BarvelBean.BarType.BlueGain);
            BarvelBean iris = new BarvelBean("IRIS", 100, 0, exIris * 100, BarvelBean.BarType.IRIS);
            BarvelBean shutter = new BarvelBean("Shutter", 100, 0, exShutter * 100, BarvelBean.BarType.Shutter);
            BarvelBean gain = new BarvelBean("EX Gain", 100, 0, exGain * 100, BarvelBean.BarType.EXGain);
            ImageBars.add(red);
            ImageBars.add(blue);
            ImageBars.add(iris);
            ImageBars.add(shutter);
            ImageBars.add(gain);
        } else if (onvDevice != null && protocol == Protocols.onvif) {
            ImageBars = new ArrayList<>();
            ImageOption imageOption = onvDevice.getImageOption();
            ImageSetting imageSetting = onvDevice.getImageSetting();
            if (imageSetting != null && imageOption != null) {
                if (imageOption.getWhiteBalance() != null && imageSetting.getWhiteBalance() != null) {
                    BarvelBean red = new BarvelBean("Red Gain", (float) imageOption.getWhiteBalance().getCrGainMax(),
                            (float) imageOption.getWhiteBalance().getCrGainMin(), (float) imageSetting.getWhiteBalance().getCrGain(),
                            BarvelBean.BarType.RedGain);
                    BarvelBean blue = new BarvelBean("Blue Gain", (float) imageOption.getWhiteBalance().getCbGainMax(),
                            (float) imageOption.getWhiteBalance().getCbGainMin(), (float) imageSetting.getWhiteBalance().getCbGain(),
                            BarvelBean.BarType.BlueGain);
                    if (!imageSetting.getWhiteBalance().getMode().equalsIgnoreCase(Model_MANUAL)) {
                        red.setEnable(false);
                        blue.setEnable(false);
                    }
                    ImageBars.add(red);
                    ImageBars.add(blue);
                }
                if (imageOption.getExposure() != null && imageSetting.getExposure() != null) {
                    BarvelBean iris = new BarvelBean("IRIS", (float) imageOption.getExposure().getMaxIris(),
                            (float) imageOption.getExposure().getMinIris(), (float) imageSetting.getExposure().getIris(),
                            BarvelBean.BarType.IRIS);
                    BarvelBean shutter = new BarvelBean("Shutter", (float) imageOption.getExposure().getMaxExposureTime(),
                            (float) imageOption.getExposure().getMinExposureTime(), (float) imageSetting.getExposure().getExposureTime(),
                            BarvelBean.BarType.Shutter);
                    BarvelBean gain = new BarvelBean("EX Gain", (float) imageOption.getExposure().getMaxGain(),
                            (float) imageOption.getExposure().getMinGain(), (float) imageSetting.getExposure().getGain(),
                            BarvelBean.BarType.EXGain);
                    if (!imageSetting.getExposure().getMode()
                            .equalsIgnoreCase(Model_MANUAL)) {
                        iris.setEnable(false);
                        shutter.setEnable(false);
                        gain.setEnable(false);
                    }
                    ImageBars.add(iris);
                    ImageBars.add(shutter);
                    ImageBars.add(gain);
                }
            }
        }
        // Reached with the list from an earlier call when neither branch rebuilt it.
        if (ImageBars == null) {
            return null;
        }
        return ImageBars;
    }
    /**
     * NDI gives one focus-distance bar, pre-selected. ONVIF gives brightness, contrast, saturation
     * and sharpness bars for each option range the device reports. Otherwise the previous list, or
     * null, is returned.
     */
    public List<BarvelBean> getColorOptBars(boolean nullNew) {
        if (protocol == Protocols.NDI) {
            colorBars = new ArrayList<>();
            BarvelBean af = new BarvelBean("Focus Distance", 100, 0, focusDistance * 100,
                    BarvelBean.BarType.FocusDistance);
            af.setSelect(true);
            colorBars.add(af);
        } else if (onvDevice != null && protocol == Protocols.onvif) {
            colorBars = new ArrayList<>();
            ImageOption imageOption = onvDevice.getImageOption();
            ImageSetting imageSetting = onvDevice.getImageSetting();
            if (imageSetting != null && imageOption != null) {
                if (imageOption.getBrightness() != null) {
                    BarvelBean lightness = new BarvelBean("Brightness", (float) imageOption.getBrightness().getMax(),
                            (float) imageOption.getBrightness().getMin(), imageSetting.getBrightness(),
                            BarvelBean.BarType.Brightness);
                    colorBars.add(lightness);
                }
                if (imageOption.getContrast() != null) {
                    BarvelBean saturation = new BarvelBean("Contrast", (float) imageOption.getContrast().getMax(),
                            (float) imageOption.getContrast().getMin(), imageSetting.getContrast(),
                            BarvelBean.BarType.Contrast);
                    colorBars.add(saturation);
                }
                if (imageOption.getColorSaturation() != null) {
                    BarvelBean Saturation = new BarvelBean("Saturation", (float) imageOption.getColorSaturation().getMax(),
                            (float) imageOption.getColorSaturation().getMin(), imageSetting.getColorSaturation(),
                            BarvelBean.BarType.Saturation);
                    colorBars.add(Saturation);
                }
                if (imageOption.getSharpness() != null) {
                    BarvelBean Sharpness = new BarvelBean("Sharpness", (float) imageOption.getSharpness().getMax(),
                            (float) imageOption.getSharpness().getMin(), imageSetting.getSharpness(),
                            BarvelBean.BarType.Sharpness);
                    colorBars.add(Sharpness);
                }
            }
        }
        if (colorBars == null) {
            return null;
        }
        return colorBars;
    }
    /**
     * Returns null when the UART name maps to no tty, and sendSerial then drops the bytes. The
     * handle is reused unless it is missing, its UUID is not positive, or its baud rate or path
     * differ. A current camera is required.
     */
    public final RS485Handle ensureRs485Handle() {
        String tty = ObjTempTrans.uartNameToTTY(cameraBean.getUARTCom());
        if (!TextUtils.isEmpty(tty)) {
            // A UART name containing "485" passes true to the handle.
            boolean b = cameraBean.getUARTCom().contains("485");
            // The rate defaults to 9600 when the camera stores zero or less.
            int baudrate = 9600;
            if (cameraBean.getUARTRate() > 0) {
                baudrate = cameraBean.getUARTRate();
            }
            if (rs485Handle == null || rs485Handle.getUUID() <= 0
                    || rs485Handle.getBaudrate() != baudrate
                    || !rs485Handle.getTtyPath().equals(tty)) {
                if (rs485Handle != null) {
                    rs485Handle.close();
                    rs485Handle = null;
                }
                rs485Handle = new RS485Handle(tty, baudrate, b);
            }
        } else {
            return null;
        }
        return rs485Handle;
    }
    public final void sendSerial(byte[] writeData) {
        if (writeData != null && ensureRs485Handle() != null) {
            rs485Handle.push(writeData);
        }
    }
    /**
     * VISCA type 1 sends over TCP; any other type uses UDP on the camera's own port.
     */
    public final void sendVisca(byte[] writeData) {
        if (writeData == null) {
            return;
        }
        if (cameraBean == null || cameraBean.getViscaType() != 1) {
            if (ensureUdpClientB() != null) {
                udpClient.push(writeData);
            }
        } else {
            if (ensureTcpClient() != null) {
                tcpClient.push(writeData);
            }
        }
    }
    // VISCA over IP client on the fixed port 52381
    public final UDPClient ensureUdpClient() {
        // Reused only while it still targets the camera IP on this port and is running. Otherwise
        // it is closed and replaced.
        int Port = 52381;
        if (udpClient == null || !cameraBean.getIp().equals(udpClient.getServerIP())
                || Port != udpClient.getServerPort() || !udpClient.isRun()) {
            UDPClient udpClientL = udpClient;
            if (udpClientL != null) {
                udpClientL.close();
                udpClient = null;
            }
            udpClient = new UDPClient(context, cameraBean.getIp(), Port);
        }
        return udpClient;
    }
    public final DevolayReceiver ensureNdiReceiver() {
        // Reused while its source IP matches the camera and PTZ is reported as supported.
        // Otherwise a new receiver is built from the camera's user field and NDI URL.
        if (ndiReceiver == null || ndiReceiver.getNdiResourBean() == null ||
                !ndiReceiver.getNdiResourBean().getIp().equals(cameraBean.getIp()) ||
                !ndiReceiver.getPtzisSupported()) {
            if (ndiReceiver != null) {
                ndiReceiver.close();
            }
            ndiReceiver = new DevolayReceiver(cameraBean.getUser(),
                    0L, cameraBean.getNDIUrl(), false, false);
            NdiResourBean bean = ndiReceiver.getNdiResourBean();
            // A source without an IP counts as unavailable. The field is nulled and callers skip
            // the command.
            if (bean == null || TextUtils.isEmpty(bean.getIp())) {
                ndiReceiver.close();
                ndiReceiver = null;
                return null;
            }
        }
        return ndiReceiver;
    }
    /**
     * Same reuse rule as ensureUdpClient but on the camera's port. Both share udpClient, so
     * switching between the two ports replaces the socket.
     */
    public final UDPClient ensureUdpClientB() {
        if (udpClient == null || !cameraBean.getIp().equals(udpClient.getServerIP())
                || cameraBean.getPort() != udpClient.getServerPort() || !udpClient.isRun()) {
            UDPClient udpClientL = udpClient;
            if (udpClientL != null) {
                udpClientL.close();
                udpClient = null;
            }
            udpClient = new UDPClient(context, cameraBean.getIp(), cameraBean.getPort());
        }
        return udpClient;
    }
    /**
     * Reused while it targets the camera's IP and port and is running. Otherwise it is closed and
     * recreated.
     */
    public final TCPClient ensureTcpClient() {
        if (tcpClient == null || !cameraBean.getIp().equals(tcpClient.getServerIP())
                || cameraBean.getPort() != tcpClient.getServerPort() || !tcpClient.isRun()) {
            TCPClient tcpClientL = tcpClient;
            if (tcpClientL != null) {
                tcpClientL.close();
                tcpClient = null;
            }
            tcpClient = new TCPClient(context, 1, cameraBean.getIp(), cameraBean.getPort());
        }
        return tcpClient;
    }
    /**
     * Appends one decimal digit. -1 becomes 0 first, so typing 1, 2, 3 gives 123. The cap at
     * 9999999 keeps the next step at most 99999999, well inside int range.
     */
    public final void appendPresetDigit(int num) {
        if (this.presetIndex < 0) {
            this.presetIndex = 0;
        }
        this.presetIndex = (this.presetIndex * 10) + num;
        if (this.presetIndex > 9999999) {
            this.presetIndex = 9999999;
        }
    }
    /**
     * Steps 1, 2, 3 and wraps back to 1.
     */
    public final void cycleExpMode() {
        expMode += 1;
        if (expMode > 3) {
            expMode = 1;
        }
    }

}
