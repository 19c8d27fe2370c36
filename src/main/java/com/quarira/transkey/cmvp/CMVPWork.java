/*
 * Runs one BackWork_Type task on a BackgroundWorker. doWork calls the task's doWork and then posts
 * message 0 to the handler, and updateGUI passes the call on to the task.
 */
package com.quarira.transkey.cmvp;

import android.content.Context;
import android.os.Message;

public class CMVPWork extends BackgroundWorker {
	BackWork_Type task = null;
	public Boolean done = false;
	
	public CMVPWork(Context context, BackWork_Type taskin) {
		super(context);
		
		this.task = taskin;
	}
	
	public CMVPWork(Context context){
		super(context);
	}

	/**
	 * The task must be set first, through the two-argument constructor or setWork; otherwise
	 * task.doWork throws NullPointerException.
	 */
	public void doWork() {
        done = false;
		task.doWork();
        handler.sendEmptyMessage(0);
	}


	public void StartWork(boolean hide_flags) {
		super.StartWork(hide_flags);
	}

	@Override
	public void doHandleMsg(Message inputMessage) {
		switch (inputMessage.what) {

        case 0:
            break;
	}
}
	
	public void updateGUI() {
		task.updateGUI();
	}

    public void setWork(BackWork_Type work) {
        task = work;
    }

}
