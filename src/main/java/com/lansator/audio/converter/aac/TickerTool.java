/*
 * Holds a wall-clock start time set on construction or by resetTime; elapsedTime and getmStartTime
 * measure from it, and Instance lazily builds one shared object under the class lock.
 */
package com.lansator.audio.converter.aac;

public class TickerTool {
    public long startTime;
    public static  TickerTool instance = null;
    public static synchronized  TickerTool Instance() {
        if (null == (instance)) {
            instance = new TickerTool();
        }
        return instance;
    }


    public  long elapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public  void  resetTime() {
        startTime = System.currentTimeMillis();
    }

    public   long getmStartTime() {
        return this.startTime;
    }


    public   TickerTool(){
        this.resetTime();
    }
}
