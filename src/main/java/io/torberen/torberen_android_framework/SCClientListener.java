package io.torberen.torberen_android_framework;

import org.json.JSONObject;

/**
 * This class is the interface of the client that you use to manage a call. When the framework receives an event from the proxy, during
 * the init process, it sends you an event that you can handle. You can also catch the error code and manage it if you need.
 */
public interface SCClientListener
{

  /**
   * when the call is created
   * @param event receive data
   */
  void onCreated(SCClientEvent event);

  /**
   * when the two participants are connected
   * @param event receive data
   */
  void onAnswer(SCClientEvent event);

  /**
   * when the call is ringing
   * @param event receive data
   */
  void onRinging(SCClientEvent event);

  /**
   * when the call is on held
   * @param event receive data
   */
  void onHeld(SCClientEvent event);

  /**
   * when the call is no longer on hold
   * @param event receive data
   */
  void onUnheld(SCClientEvent event);

  /**
   * when the call is hung up
   * @param event receive data
   */
  void onHangup(SCClientEvent event);

  /**
   * when the call is unhooked
   * @param event receive data
   */
  void onUnhook(SCClientEvent event);

  /**
   * when the internet connection is established
   * @param event receive data
   */
  void onInternetUP(SCClientEvent event);

  /**
   * when the internet connection is lost
   * @param event receive data
   */
  void onInternetDown(SCClientEvent event);

  /**
   * on a call time event
   * @param clientEvent receive data
   */
  void onTime(SCClientEvent clientEvent);

  /**
   * information through json Object
   * @param channelID name of channel
   * @param jsonObject data (json object)
   */
  void onMessage(String channelID, JSONObject jsonObject);
  /**
   * information through String
   * @param channelID name of channel
   * @param message data (String)
   */
  void onMessage(String channelID, String message);
  /**
   * information through int
   * @param channelID name of channel
   * @param counter data (int)
   */
  void onMessage(String channelID, Integer counter);

  /**
   * when the connection to the service is ready or the call info is received
   * @param event receive data
   */
  void onConnectionReady(SCClientEvent event);

  /**
   * when the error occurs
   * @param error shows the error because of the problem
   */
  void onError(CallError error);

  /**
   * when the client connection is closed
   */
  void onConnectionShutDown();
}
