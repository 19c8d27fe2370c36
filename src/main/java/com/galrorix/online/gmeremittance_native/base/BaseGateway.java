package com.galrorix.online.gmeremittance_native.base;

/**
 * Base of the app's gateways (the classes that reach the server and the stored data).
 */
public abstract class BaseGateway implements BaseGatewayInterface {
}
