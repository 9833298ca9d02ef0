/*
 * Thread base whose run() calls the subclass's runthread(); mobj holds the object passed in at
 * construction.
 */
package com.ralvotec.sdk.tool;

public abstract class TranfileThread extends Thread implements Runnable {
	public Object mobj = null;
	
	public abstract void runthread();
	
	public abstract void stopFromFileId(String fileId);
	
	public TranfileThread(Object obj) {
		mobj = obj;
	}

	@Override
	public void run() {
		runthread();
	}
	
	@Override
	public synchronized void start() {
		super.start();
	}
	
}
