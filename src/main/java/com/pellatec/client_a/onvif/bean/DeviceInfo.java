/*
 * Holds five descriptive strings for a device, set together through the constructor and changeable
 * later through setters or the public fields. toString prints all five in a fixed bracketed form.
 * There is no equals or hashCode override, so two instances compare by identity.
 */
package com.pellatec.client_a.onvif.bean;

public class DeviceInfo {
    
    public String manufacturer;
    public String model;
    public String firmwareVersion;
    public String serialNumber;
    public String hardwareId;
    
    @Override
    public String toString() {
        return "DeviceInfo [manufacturer=" + manufacturer + ", model=" + model + ", firmwareVersion="
                + firmwareVersion + ", serialNumber=" + serialNumber + ", hardwareId=" + hardwareId + "]";
    }

    /**
     * Arguments map by position to manufacturer, model, firmware version, serial number and
     * hardware id. Nulls are stored as given and print as null in toString.
     */
    public DeviceInfo(String mf, String m, String fv ,String sn ,String hardId){
    	manufacturer = mf;
    	model = m;
    	firmwareVersion = fv;
    	serialNumber = sn;
    	hardwareId = hardId;
    }
    
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
}
