/*
 * Tracks, per control key, whether its mode is active (1), cancelled (2) or unknown (0), keyed by
 * integer key codes. It also turns keys into function numbers, labels and the set of key codes to
 * refresh. setStateFromKey and getStateFromKeyType cover the same codes, including 102, 103, 104
 * and 112 for AE, AWB, AF and lock. getClearColors handles only the mode keys 125-128 and the
 * preset sub-keys 121-124, cancelling their states when asked to save. Each state field is
 * volatile, and clone copies them field by field.
 */
package com.evvelix.fomako.kd.live.data;

public class KeyStateBean implements Cloneable {

  public static final int State_UNKNOW=0;
  public static final int State_Activate=1;
  public static final int State_Cancel=2;
  /***
   * 不同的 state 表示 当前组合键的激活和取消状态 state 1 激活  2 取消
   */
  public volatile int stateAE;
  public volatile int stateAWB;
  public volatile int stateAF;
  public volatile int stateLock;

  public volatile int stateCAM;
  public volatile int stateGROUP;
  public volatile int stateNUM;

  public volatile int statePRESET;
  public volatile int statePresetCall;
  public volatile int statePresetStore;
  public volatile int statePresetReset;
  public volatile int statePresetDel;
  /**
   * saveTime and cUidSn have getters and setters but are left out of toString.
   */
  public long saveTime;
  public String cUidSn;
  public KeyStateBean() {
  }
  /***
   * Determine which keys need to be displayed according to the current key status.
   * Key codes: 125 CAM, 126 GROUP, 127 PRESET, 128 NUM, 121 PRESET CALL,
   * 122 PRESET STORE, 123 PRESET RESET, 124 PRESET DEL.
   */
  public int[] getClearColors(int keyAction, boolean isSave) {
    // A mode key with isSave cancels all four modes, including the pressed one. PRESET (127)
    // returns only the mode keys; the other three also return the preset sub-keys.
    if (keyAction == 125 || keyAction == 126||keyAction == 127||keyAction == 128) {
      if (isSave) {
        this.statePRESET = 2;
        this.stateCAM = 2;
        this.stateGROUP = 2;
        this.stateNUM = 2;
      }
        if(keyAction == 127){
          return new int[]{125,126,127,128};
        } else {
          return new int[]{125,126,127,128,121,122,123,124  };
        }
    } else if (keyAction == 121 || keyAction == 122||keyAction==123||
            keyAction==124) {
      // Preset sub-keys are handled only while PRESET is active; otherwise, and for any other key
      // code, the method returns null.
      if (this.getState_PRESET() == 1) {
        if (isSave) {
          this.statePresetCall = 2;
          this.statePresetStore = 2;
          this.statePresetReset = 2;
          this.statePresetDel = 2;
          // Example: pressing 122 with PRESET and CAM active and isSave true cancels the four
          // sub-keys and returns {125,126,121,122,123,124}. With isSave false this check is
          // skipped and only {121,122,123,124} comes back.
          if(this.getState_CAM()==1||this.getState_GROUP()==1){
            return new int[]{125,126,121,122,123,124  };
          }
        }

        return new int[]{121,122,123,124 };
      }
    }
    return null;
  }
  @Override
  public String toString() {
    return "KeyStateBean{" +
            "state_AE=" + stateAE +
            ", state_AWB=" + stateAWB +
            ", state_AF=" + stateAF +
            ", state_Lock=" + stateLock +

            ", state_CAM=" + stateCAM +
            ", state_GROUP=" + stateGROUP +
            ", state_NUM=" + stateNUM +

            ", state_PRESET=" + statePRESET +
            ", state_PRESET_CALL=" + statePresetCall +
            ", state_PRESET_STORE=" + statePresetStore +
            ", state_PRESET_RESET=" + statePresetReset +
            ", state_PRESET_DEL=" + statePresetDel +
            '}';
  }


  @Override
  public KeyStateBean clone() {
    try {
      KeyStateBean kb = (KeyStateBean) super.clone();
      return kb;
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return null;
  }

  /***
   * Returns the function number for an activated key, 1 otherwise.
   */
  public int getFuctionIntFromkey(int keyaction, int state) {
    if (state == KeyStateBean.State_Activate) {
      if (keyaction == 125) {
        return 1;
      } else if (keyaction == 126) {
        return 2;
      } else if (keyaction == 127) {
        return 3;
      } else if (keyaction == 128) {
        return 4;
      }else if(keyaction==121){
        return 31;
      }else if(keyaction==122){
        return 32;
      }else if(keyaction==123){
        return 33;
      }else if(keyaction==124){
        return 34;
      }
    }
    return 1;
  }
  /**
   * Same mapping as getFuctionIntFromkey but as labels, with "Camera" as the fallback for inactive
   * or unknown input.
   */
  public String getNumFuctionFromkey(int keyaction, int state){
    if(state==KeyStateBean.State_Activate){
      if(keyaction==125){
        return "Camera";
      }else if(keyaction==126){
        return "Group";
      }else if(keyaction==127){
        return "Preset";
      }else if(keyaction==128){
        return "Digital";
      }else if(keyaction==121){
        return "Preset Call";
      }else if(keyaction==122){
        return "Preset Store";
      }else if(keyaction==123){
        return "Preset Reset";
      }else if(keyaction==124){
        return "Preset Del";
      }
    }
    return "Camera";
  }

  public long getSaveTime() {
    return saveTime;
  }

  public int getStateFromKeyType(int keyaction) {
    /**
     * 0 uninit
     * 1 active
     * 2 cancel
     */
    if (keyaction == 125) {
      return stateCAM;
    } else if (keyaction == 126) {
      return stateGROUP;
    } else if (keyaction == 127) {
      return statePRESET;
    }else if(keyaction==128){
      return stateNUM;
    }else if(keyaction==102){
      return stateAE;
    }else if(keyaction==103){
      return stateAWB;
    }else if(keyaction==104){
      return stateAF;
    }else if(keyaction==112){
      return stateLock;
    }else if(keyaction==121){
      return statePresetCall;
    }else if(keyaction==122){
      return statePresetStore;
    }else if(keyaction==123){
      return statePresetReset;
    }else if(keyaction==124){
      return statePresetDel;
    }
    // Codes outside the list read as State_UNKNOW rather than failing.
    return State_UNKNOW;
  }

  public int getState_AE() {
    return stateAE;
  }

  public int getState_AF() {
    return stateAF;
  }

  public int getState_AWB() {
    return stateAWB;
  }

  public int getState_CAM() {
    return stateCAM;
  }

  public int getState_GROUP() {
    return stateGROUP;
  }

  public int getState_Lock() {
    return stateLock;
  }

  public int getState_NUM() {
    return stateNUM;
  }

  public int getState_PRESET() {
    return statePRESET;
  }

  public int getState_PRESET_CALL() {
    return statePresetCall;
  }

  public int getState_PRESET_DEL() {
    return statePresetDel;
  }

  public int getState_PRESET_RESET() {
    return statePresetReset;
  }

  public int getState_PRESET_STORE() {
    return statePresetStore;
  }

  public String getcUidSn() {
    return cUidSn;
  }

  @Deprecated
  public void init_State_PRESET() {
    // Cancels the same four preset sub-states that getClearColors cancels when saving a preset
    // sub-key.
    this.statePresetStore = 2;
    this.statePresetReset = 2;
    this.statePresetDel = 2;
    this.statePresetCall = 2;
  }

  public void setSaveTime(long saveTime) {
    this.saveTime = saveTime;
  }

  public void setStateFromKey(int keyaction, int state) {
    // Any value other than State_Activate is stored as State_Cancel, so this method can never set
    // a key back to State_UNKNOW; the direct setters below store any value. Unknown key codes are
    // ignored.
    if (state != KeyStateBean.State_Activate) state = KeyStateBean.State_Cancel;
    if (keyaction == 125) {
      this.stateCAM = state;
    } else if (keyaction == 126) {
      this.stateGROUP = state;
    } else if (keyaction == 127) {
      this.statePRESET = state;
    }else if(keyaction==128){
      this.stateNUM = state;
    }else if(keyaction==102){
      this.stateAE = state;
    }else if(keyaction==103){
      this.stateAWB = state;
    }else if(keyaction==104){
      this.stateAF = state;
    }else if(keyaction==112){
      this.stateLock = state;
    }else if(keyaction==121){
      this.statePresetCall=state;
    }else if(keyaction==122){
      this.statePresetStore=state;
    }else if(keyaction==123){
      this.statePresetReset=state;
    }else if(keyaction==124){
      this.statePresetDel=state;
    }
  }

  public void setState_AE(int state_AE) {
    this.stateAE = state_AE;
  }

  public void setState_AF(int state_AF) {
    this.stateAF = state_AF;
  }

  public void setState_AWB(int state_AWB) {
    this.stateAWB = state_AWB;
  }

  public void setState_CAM(int state_CAM) {
    this.stateCAM = state_CAM;
  }

  public void setState_GROUP(int state_GROUP) {
    this.stateGROUP = state_GROUP;
  }

  public void setState_Lock(int state_Lock) {
    this.stateLock = state_Lock;
  }

  public void setState_NUM(int state_NUM) {
    this.stateNUM = state_NUM;
  }

  public void setState_PRESET(int state_PRESET) {
    this.statePRESET = state_PRESET;
  }

  public void setState_PRESET_CALL(int state_PRESET_CALL) {
    this.statePresetCall = state_PRESET_CALL;
  }

  public void setState_PRESET_DEL(int state_PRESET_DEL) {
    this.statePresetDel = state_PRESET_DEL;
  }

  public void setState_PRESET_RESET(int state_PRESET_RESET) {
    this.statePresetReset = state_PRESET_RESET;
  }

  public void setState_PRESET_STORE(int state_PRESET_STORE) {
    this.statePresetStore = state_PRESET_STORE;
  }

  public void setcUidSn(String cUidSn) {
    this.cUidSn = cUidSn;
  }
}
