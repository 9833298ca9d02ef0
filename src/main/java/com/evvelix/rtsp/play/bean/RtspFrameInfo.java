/*
 * Plain public-field record of one RTSP frame's audio and video buffers, codec settings, picture
 * size and timing, with clone for copying.
 */
package com.evvelix.rtsp.play.bean;

public class RtspFrameInfo
		implements Cloneable {
	public int videoType = 0;
	public int messageType = 0;
	public int event = 0;
	public byte[] audioBuffer;
	public int audioLength;
	public int audioCodec;
	public int audioChannels;
	public int audioSampleRate;
	public int audioBitsPerSample;
	public byte[] videoBuffer;
	public int videoLength;
	public int videoCodec;
	public int videoFps;
	public int videoWidth;
	public int videoHeight;
	public int videoTimestampSec;
	public int videoTimestampUsec;
	public int videoBitrate;
	public int spsLength;
	public int ppsLength;
	public int vpsLength;// for hevc
	public long dts;

	@Override
	public RtspFrameInfo clone(){
		RtspFrameInfo stu=null;
		try {
			 stu=(RtspFrameInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return stu;
	}
	private  long pts = 0;

}
