/*
 * An empty class with no fields and no behaviour beyond its no-argument constructor.
 */
package com.galrorix.online.gmeremittance_native.reward_points.events;

public class CancelEvent {
    public CancelEvent() {
    }
}
