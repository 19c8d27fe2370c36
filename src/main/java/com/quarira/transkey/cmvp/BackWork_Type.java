package com.quarira.transkey.cmvp;

/**
 * Defines the types of work performed in the background
 *
 */
public abstract class BackWork_Type implements BackgroundTask {

	/**
	 * Update the GUI.
	 */
	public abstract void updateGUI();
	/**
	 * Perform the work required.
	 */
	public abstract void doWork();

}
