package io.torberen.torberen_android_framework;

/**
 * this class represent an exception of the SDK. It can be occured when you tried to do an action unpossible with the current state of the framework.
 * e.g sending data when you have not initialised the framework. Or tried to change the state of the sound system but you have not connected to the session first.
 */
public class SCClientException extends Exception
{

  private String origin;

  /**
   * Package-private, so only SDK code creates these. origin names the failing method, e.g.
   * "sendInfo".
   */
  SCClientException(String origin, String msg)
  {
    super(msg);
    this.origin = origin;
  }

  public String getOrigin()
  {
    return origin;
  }
}
