/*
 * Mutable holder of seven video encoder values, each readable through its public field or its
 * getter. Ints default to 0 and booleans to false until set.
 */
package com.pellatec.client_a.onvif.bean;

public class EncoderSetVideo {
	public int coder;
	public boolean mainStream;
	public int w;
	public int h;
	public int fps;
	public int bit;
	public boolean cbr;
	public int getBit() {
		return this.bit;
	}
	public int getCoder() {
		return this.coder;
	}
	public int getFps() {
		return this.fps;
	}
	public int getH() {
		return this.h;
	}
	public int getW() {
		return this.w;
	}
	/**
	 * The boolean getters are named isCBR and isMainStream, so bean-style tools see properties
	 * called CBR and mainStream, even though the field is named cbr.
	 */
	public boolean isCBR() {
		return this.cbr;
	}
	public boolean isMainStream() {
		return this.mainStream;
	}
	public void setBit(int bit) {
		this.bit = bit;
	}
	public void setCBR(boolean cbr) {
		this.cbr = cbr;
	}
	public void setCoder(int coder) {
		this.coder = coder;
	}
	public void setFps(int fps) {
		this.fps = fps;
	}
	public void setH(int h) {
		this.h = h;
	}
	public void setMainStream(boolean mainStream) {
		this.mainStream = mainStream;
	}
	public void setW(int w) {
		this.w = w;
	}
}
