/*
 * Has no fields or methods, so it carries nothing but its type.
 */
package com.galrorix.online.gmeremittance_native.invite.events;

public class InviteDetailEvent {

}
