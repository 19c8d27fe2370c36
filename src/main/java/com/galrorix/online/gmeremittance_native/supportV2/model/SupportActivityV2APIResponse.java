package com.galrorix.online.gmeremittance_native.supportV2.model;

/**
 * Answer of the amendment and cancellation requests of the older endpoint list; nothing reads
 * its body.
 */
public class SupportActivityV2APIResponse {
}
