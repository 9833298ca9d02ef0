/*
 * Receives NDI audio from ip:port on a background thread. Each frame goes to the registered
 * RtspClientCallback as an RtspFrameInfo and, when sound is on, to the NDIPlayerClient. startPlay
 * stores the settings and hands an NdiAudioStarter to a two-thread executor. receiveLoop builds a
 * receiver and polls captures until running is cleared, the connection drops, or the time limit
 * for unsigned sessions passes, and then closes everything. stopPlay clears running and stops the
 * client, which ends both the loop and frame forwarding.
 */
package me.dalbemex.devolay.play;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dalbemex.devolay.DevolayAudioFrame;
import me.dalbemex.devolay.DevolayFrameFourCCType;
import me.dalbemex.devolay.DevolayMetadataFrame;
import me.dalbemex.devolay.DevolayReceiver;
import me.dalbemex.devolay.DevolayVideoFrame;
import me.dalbemex.devolay.NdiResourBean;
import me.dalbemex.devolay.PacketInfo;

public class MyNdiAudioPlayer {

	/**
	 * Codec ids written into PacketInfo and RtspFrameInfo.audioCodec.
	 */
	public static final int MY_AUDIO_CODEC_AAC = 512;
	public static final int MY_AUDIO_CODEC_ADPCM = 515;
	public static final int MY_AUDIO_CODEC_OPUS = 516;
	public NDIPlayerClient client;
	public String ip;
	public int port = NdiResourBean.getNdiPort();
	public int hxType = 2;
	public boolean playSound = false;
	public boolean isHD = false;
	public boolean signatureAbsent = false;
	/**
	 * When set, startPlay stores its settings but starts no receive task.
	 */
	public volatile boolean skipPlayTask = false;
	/**
	 * Passed as the time argument to every callback.
	 */
	public final long startTime = System.currentTimeMillis();
	public final Context context;
	public final ExecutorService executor = Executors.newFixedThreadPool(2);
	public volatile boolean running = true;
	/**
	 * Reset when receiveLoop starts; the 295 s limit for unsigned sessions is measured from it.
	 */
	public long lastActiveTime = System.currentTimeMillis();
	/**
	 * Runs on the main looper; receiveLoop posts message 1, and stopPlay removes messages 1 and 3.
	 */
	public final AudioPlayerHandler handler = new AudioPlayerHandler(this,Looper.getMainLooper());
	public volatile boolean firstAudio = true;
	/**
	 * Cleared after the first frame that goes through the parameter-set lookup.
	 */
	public boolean needSpsPps = true;

	public RtspClientCallback callback;


	/**
	 * 构造函数
	 */
	public MyNdiAudioPlayer(Context context) {

		this.context = context;
	}

	/**
	 * The receiver name gets a suffix from VSPTool.getNonce(3), and the address is "ip:port".
	 * After a 500 ms wait, an empty IP in the resource bean gives null, which makes receiveLoop
	 * exit at once. If the wait is interrupted, the receiver is returned without the check.
	 */
	public final DevolayReceiver createReceiver() {
		String name = "AndroidNdi_" + VSPTool.getNonce(3);
		String address = this.ip + ":" + port;
		DevolayReceiver receiver = new DevolayReceiver(name, -1L, address, isHD, true);
		try {
			Thread.sleep(500L);
			NdiResourBean bean = receiver.getNdiResourBean();
			RonyLog.print("LogDebug", " getNdiResourBean " + bean.toString());
			if (!TextUtils.isEmpty(bean.getIp())) {
				receiver.getPtzisSupported();
				}
			else {
				receiver.close();
				receiver = null;
				}
		} catch (InterruptedException e) {
			e.printStackTrace();
			}
		return receiver;
	}

	public final void receiveLoop() {
		// The frame objects are reused on every capture and closed only after the loop ends.
		DevolayVideoFrame videoFrame = new DevolayVideoFrame();
		videoFrame.setFourCCType(DevolayFrameFourCCType.H264);
		DevolayAudioFrame audioFrame = new DevolayAudioFrame();
		DevolayMetadataFrame metadataFrame = new DevolayMetadataFrame();
		this.lastActiveTime = System.currentTimeMillis();
		long alive = 0L;
		long sendHeartBeatTime = 0L;

		DevolayReceiver receiver = this.createReceiver();
		while (this.running) {
			// For unsigned sessions, once 295 s have passed, message 1 is posted after 100 ms.
			// sendHeartBeatTime being 0 ensures this happens only once.
			if (this.signatureAbsent&&System.currentTimeMillis() - this.lastActiveTime > 295000L) {
				if(sendHeartBeatTime==0){
					handler.sendEmptyMessageDelayed(1, 100L);
					sendHeartBeatTime = System.currentTimeMillis();

					}
				}
			if (this.signatureAbsent) {
				// The loop ends 1500 ms after that message was posted.
				if ((sendHeartBeatTime > 0) && System.currentTimeMillis() - sendHeartBeatTime > 1500L) {
					break;
					}
				}
			boolean hasReceiver = receiver != null;
			if (!hasReceiver) {
				break;
				}
			// Each capture waits up to 3000 ms.
			switch (receiver.receiveCapture(videoFrame, audioFrame, metadataFrame, 3000)) {
				case AUDIO:
					onAudioFrame(audioFrame);

					break;
				case METADATA:
					System.out.println("Metadata received (" + metadataFrame.getData() + ").");
					break;
				case NONE:
					System.out.println("No data received.");
					// alive is never reset, so the seventh empty capture in total (alive == 6)
					// clears running.
					if (alive > 5L) {
						this.running = false;
						}
					alive++;
					break;
				case ERROR:
					System.out.println("ERROR received");
					break;
				default:
					break;
				}

			// With no connections left, the loop ends at once.
			if (receiver.getConnectionCount() < 1) {
				System.out.println("Lost connection.");
				break;
				}
			}

		videoFrame.close();
		audioFrame.close();
		metadataFrame.close();
		if (receiver != null) {
			receiver.close();
			}
		if (this.client != null) {
			// The client is stopped unless the loop ended on the unsigned time limit while running
			// was still true.
			if (!this.signatureAbsent || !this.running) {
				this.client.stop();
				}
			}
		}

	/**
	 * 启动播放
	 */
	public void startPlay(String ip, boolean isHD) {
		RonyLog.print("NDI startPlay IP " + ip + " isHD " + isHD + " PORT " + this.port);
		this.signatureAbsent = !DevolayReceiver.isSignature();
		this.ip = ip;
		// The color format is a static field, so it applies to every DevolayReceiver, not only
		// this player's.
		if (this.hxType > 0) {
			DevolayReceiver.MeColorFormat = DevolayReceiver.ColorFormat.H264HEVCCVA;
			}
		this.isHD = isHD;
		// ip and isHD are already set, so a later start can use them.
		if (this.skipPlayTask) {
			return;
			}
		this.executor.execute(new NdiAudioStarter(this));

		}

	public String startRecord(String path){
		// With no client, an empty string is returned instead of a recording result.
		if( client==null){return "";}
		return client.startRecord(path);
		}

	/**
	 * 停止播放
	 */
	public void stopPlay() {
		// Cleared first so that the receive loop and onAudioFrame stop before the client is
		// released.
		this.running = false;
		this.handler.removeMessages(1);
		this.handler.removeMessages(3);
		try {
			// Errors from stopping are printed only, and the client is dropped so that later calls
			// skip it.
			if (this.client != null){
				this.client.stop();
				this.client = null;
				}
			} catch (Exception e) {
			e.printStackTrace();
			}

		}

	public void stopRecord(){
		if( client!=null){
			client.stopRecord();
			}
		}


	public void setHXType(int hxType) {
		this.hxType = hxType;
		}

	public void setPlaySound(boolean isPlay) {
		this.playSound = isPlay;
		}

	public void setPort(int port) {
		this.port = port;
		}

	public void setRtspClientCallback(RtspClientCallback rtspClientCallback) {
		this.callback = rtspClientCallback;
		}


	/**
	 * Synchronized, so frames are handled one at a time; the first frame is logged once.
	 */
	public final synchronized void onAudioFrame(DevolayAudioFrame audioFrame) {
		if (!this.running) {
			return;
			}
		if (firstAudio) {
			String tags = "Audio data received (" + audioFrame.getSamples() + ", " + audioFrame.getChannelStride() + ").";
			RonyLog.print("LogDebug", tags + " capacity " + audioFrame.getData().capacity());
			firstAudio = false;
			}
			audioFrame.getData().capacity();
			// Frames with no channels are dropped.
			if (!(audioFrame.getChannels() > 0)) {
				return;
				}
			PacketInfo mPacketInfo = new PacketInfo();
			mPacketInfo.setOlnyAudio(true);
			mPacketInfo.setAudioChannels(audioFrame.getChannels());
			if (audioFrame.getAudioFourCCType() == 255) {
				mPacketInfo.setAudioCodec(MY_AUDIO_CODEC_AAC);
				} else {
				mPacketInfo.setAudioCodec(MY_AUDIO_CODEC_ADPCM);
				}
			// This second check sets the final codec: AAC for type 255, OPUS for the Opus FourCC,
			// and ADPCM for anything else.
			if (audioFrame.getAudioFourCCType() == 255
					|| audioFrame.getAudioFourCCType() == 255) {
				mPacketInfo.setAudioCodec(MY_AUDIO_CODEC_AAC);
				}
			else if (audioFrame.getAudioFourCCType() == DevolayAudioFrame.FourCC_type_OPUS) {
				mPacketInfo.setAudioCodec(MY_AUDIO_CODEC_OPUS);
				} else {
				mPacketInfo.setAudioCodec(MY_AUDIO_CODEC_ADPCM);
				}
			mPacketInfo.setAudioSampleRate(audioFrame.getSampleRate());
			mPacketInfo.setDts(audioFrame.getTimestamp());
			byte[] data = null;
			try {
				ByteBuffer byteBuffer = audioFrame.getData();

				if (byteBuffer == null) {
					return;
					}
				if (!byteBuffer.hasRemaining()) {
					return;
					}

				int len = byteBuffer.remaining();
				int position = byteBuffer.position();
				int limit = byteBuffer.limit();

				if (byteBuffer.hasRemaining()) {
					if (position < limit) {
						// Metadata, when it parses, overrides the codec: code type 256 gives OPUS
						// and 255 gives AAC.
						boolean resetFalg = mPacketInfo.resetFromMeta(audioFrame.getMetadata());
						if (resetFalg) {
							if (mPacketInfo.getCodetype() == 256) {
								mPacketInfo.setAudioCodec(MY_AUDIO_CODEC_OPUS);
								} else if (mPacketInfo.getCodetype() == 255) {
								mPacketInfo.setAudioCodec(MY_AUDIO_CODEC_AAC);
								}
							}
						if (mPacketInfo.getAudioCodec() == MY_AUDIO_CODEC_AAC) {
							// AAC payload follows a 44-byte header unless the metadata gives the header and data sizes
							int size = resetFalg ? mPacketInfo.getHeadSize() : 44;
							int dataSize = mPacketInfo.getDataSize();
							// Example: with len 1068 and no metadata, bytes 44 to 1067 are copied
							// (1024 bytes). With head size 7 and data size 500, 507 is at most
							// 1068, so 500 bytes are copied from offset 7. If the sizes don't fit,
							// len - size is used with the metadata offset.
							int remaining = resetFalg ? (size >= 0 && dataSize >= 0 && (long) size + dataSize <= len ? dataSize : len - size) : len - 44;

							// If the bounds fail, data stays null and the frame is dropped.
							if (size >= 0 && size <= limit && remaining >= 0 && remaining <= limit - size) {
								data = new byte[remaining];
								byteBuffer.position(size);

								byteBuffer.get(data, 0, data.length);
							}
							} else {
							// Non-AAC payloads are copied whole from the current position.
							data = new byte[len];
							byteBuffer.get(data);
							}
						}
					}

				// Resets position and limit so that the reused frame buffer starts fresh.
				byteBuffer.clear();
				} catch (Exception e) {
				e.printStackTrace();
				}

			if (data != null) {
				if (this.callback!=null) {
		mPacketInfo.setData(data);
		mPacketInfo.setAudioLength(data.length);
		RtspClientCallback clientCallback = this.callback;
		long time = this.startTime;
		RtspFrameInfo frameInfo;
		 // Built as an audio message (769). videoCodec is 257 when the code type is 265, and 256
		 // otherwise.
		 frameInfo = new RtspFrameInfo();
		frameInfo.videoCodec = 256;
		frameInfo.messageType = 769;
		frameInfo.audioCodec = mPacketInfo.getAudioCodec();
		if (mPacketInfo.getCodetype() == 265) {
			frameInfo.videoCodec = 257;
		} else {
			frameInfo.videoCodec = 256;
		}

		if (mPacketInfo.getFlag() == 1) {
			frameInfo.videoType = 1024;
		}

		mPacketInfo.recheckTime();
		frameInfo.dts = mPacketInfo.getDts();

		frameInfo.videoFps = mPacketInfo.getFps();
		if (frameInfo.messageType == 768) {
			frameInfo.videoBuffer = mPacketInfo.getData();
			frameInfo.videoWidth = mPacketInfo.getVideoWidth();
			frameInfo.videoHeight = mPacketInfo.getVideoHeight();
			frameInfo.videoLength = mPacketInfo.getDataSize();
		} else if (frameInfo.messageType == 769) {
			frameInfo.audioBuffer = mPacketInfo.getData();
			frameInfo.audioSampleRate = mPacketInfo.getAudioSampleRate();
			frameInfo.audioChannels = mPacketInfo.getAudioChannels();
			frameInfo.audioLength = mPacketInfo.getAudioLength();
			frameInfo.audioReserved = mPacketInfo.getAudioReserved();
			frameInfo.audioBitsPerSample = mPacketInfo.getAudioBitsPerSample();
		}

		if (this.needSpsPps && frameInfo.messageType == 768) {
			if (frameInfo.videoCodec == 256) {
				if (VSPRtmpTool.getH264mSPSmPPS(frameInfo.videoBuffer)) {
					frameInfo.spsLength = VSPRtmpTool.mSPS.capacity();
					frameInfo.ppsLength = VSPRtmpTool.mPPS.capacity();
				}
			} else {
				VSPRtmpTool.getH265mVPS(frameInfo.videoBuffer);
				if (VSPRtmpTool.mVPS != null) {
					frameInfo.spsLength = VSPRtmpTool.mVPS.capacity();
					frameInfo.vpsLength = VSPRtmpTool.mVPS.capacity();
				}
			}

			this.needSpsPps = false;
		}

		// The callback gets startTime, not the frame's own time.
		clientCallback.onRtspClientCallback(time, frameInfo);
}
				// With sound on, the same bytes also go to the client on channel 2.
				if (this.playSound) {
					NDIPlayerClient playerClient = this.client;
					if (playerClient != null) {
						mPacketInfo.setAudioBuffer(data);
						mPacketInfo.setAudioLength(data.length);
						playerClient.recvData(mPacketInfo, 2);
						}
					}
				}
			}

	/**
	 * Receives each built RtspFrameInfo together with the player's start time.
	 */
	public static interface RtspClientCallback {
		void onRtspClientCallback(long time, RtspFrameInfo frameInfo);
		}




	}
