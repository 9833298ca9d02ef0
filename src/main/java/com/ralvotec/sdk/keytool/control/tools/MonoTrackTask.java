/*
 * Sends one command to a device's /ajaxcom endpoint and, for commands containing GetEnv, turns the
 * JSON reply into a fresh TrackAI on the shared FmWebTools and hands it to its webCallback. The
 * blocking request and the optional waitTime sleep run on whatever thread executes this Runnable.
 * Replies to other commands are discarded.
 */
package com.ralvotec.sdk.keytool.control.tools;

import com.ralvotec.sdk.tool.net.NetTool;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonoTrackTask implements Runnable {

    public final FmWebTools tools;
    public final String command;

    public MonoTrackTask(FmWebTools tools, String command) {
        this.tools = tools;
        this.command = command;
    }

    @Override
    public final void run() {
        String response = NetTool.getCgiSend(FmWebTools.buildUrlWithSpecialChars("http://" + this.tools.ip + "/ajaxcom", this.command));
        if (command.contains("GetEnv")) {
            try {
                // The new TrackAI is stored before parsing, so if parsing fails the tools keep a
                // fresh instance rather than the previous reading.
                this.tools.trackAI = this.tools.new TrackAI();
                // All five values are required: any missing key or a reply that is not JSON throws
                // JSONException, and the callback then receives null.
                JSONObject json = new JSONObject(response).getJSONObject("stValue");
                int trackMode = json.getInt("nTrackMode");
                int enable = json.getInt("bEnable");
                int faceOsd = json.getInt("bFaceOsd");
                int select = json.getJSONObject("stSelect").getInt("bEnable");
                int bodyPosMod = json.getJSONObject("nBodyPos").getInt("emBodyPosMod");
                this.tools.trackAI.setbEnable(enable);
                this.tools.trackAI.setnTrackMode(trackMode);
                this.tools.trackAI.setbFaceOsd(faceOsd);
                this.tools.trackAI.setIsSelect(select);
                this.tools.trackAI.setEmBodyPosMod(bodyPosMod);
                if (this.tools.webCallback != null) {
                    // The callback is delayed by waitTime milliseconds only when that value is
                    // positive, and the failure path below applies the same delay.
                    if (this.tools.waitTime > 0) {
                        try {
                            Thread.sleep(this.tools.waitTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    this.tools.webCallback.getMonoTracking(this.tools.trackAI);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (this.tools.webCallback != null) {
                    if (this.tools.waitTime > 0) {
                        try {
                            Thread.sleep(this.tools.waitTime);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                    this.tools.webCallback.getMonoTracking(null);
                }
            }
        }
    }

}
