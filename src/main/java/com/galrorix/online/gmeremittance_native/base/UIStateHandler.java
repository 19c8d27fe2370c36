/*
 * Queues UITask runnables and, when performPendingUITask is called, posts them all to the main
 * thread's looper in the order they were added, then empties the queue.
 */
package com.galrorix.online.gmeremittance_native.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Vector;

public class UIStateHandler extends Handler {

    public UIStateHandler(){
        // Bound to the main looper, so posted tasks run on the UI thread whichever thread created
        // the handler.
        super(Looper.getMainLooper());
    }

    private Vector<UITask> myUITaskList = new Vector<UITask>();

    /**
     * Null tasks are ignored and never queued.
     */
    public synchronized void enqueueUITask(UITask task){
        if (task != null){
            Log.d(getClass().getSimpleName(), "UI Task Added");
            myUITaskList.add(task);
        }
    }

    public synchronized void performPendingUITask(){
        if (!myUITaskList.isEmpty()){
            Log.d(getClass().getSimpleName(), "Checking scheduled task");

            // Posting only schedules each task, so clearing the list right afterwards does not
            // cancel them.
            for (UITask task: myUITaskList){
                post(task);
            }
            myUITaskList.clear();
        }

    }

    /**
     * Drops only tasks not yet posted; tasks already posted still run.
     */
    public void clearPendingTask(){
        if (!myUITaskList.isEmpty()){
            Log.d(getClass().getSimpleName(), "UI Task Stack Cleared");
            myUITaskList.clear();
        }
    }


    public interface UITask extends Runnable{

    }

}
