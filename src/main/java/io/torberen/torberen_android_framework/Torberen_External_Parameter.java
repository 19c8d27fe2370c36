/*
 * Holds a call's display and context settings and carries them through an Intent. fillIntent
 * writes each field as an extra under a fixed key, and the package-private Intent constructor
 * reads the same keys back, so the two must change together. JSON fields travel as strings through
 * JsonUtils, and the resource image is written only when it is set.
 */
package io.torberen.torberen_android_framework;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Class Torberen_External_Parameter is the class that allow you to pass information about
 * visualization of your call but also name and some other data.
 * The <i>callTitle</i> parameter let you define a static name as a title of the call
 */


public class Torberen_External_Parameter {

    /**
     * url of an image
     */
    public String urlImage = null;
    /**
     * 0 by default, and the Intent constructor uses the same default.
     */
    public int textColor =0;
    public int backgroundColor = 0;
    public String callTitle = null;
    public String displayName = null;
    public String displayBrand = null;
    public String senderName = null;
    public String senderBrand = null;
    public boolean showBackButton = false;
    public String Fontname = null;


    public JSONObject externalContext = null;
    public String pushTransfertData = null;
    public String torberenContext = null;

    /**
     * Sent under the key "CallEtat".
     */
    String callState = "STATE_CREATED" ;
    /**
     * Sent under the key "id".
     */
    String callId = null;
    /**
     * launchCall fills this with the registered callback token.
     */
    JSONObject contact = null;
    /**
     * -1 by default, read back with the same default.
     */
    long timer = -1;
    public String AssetPathFont = null;
    public String AssetPathImage = null;
    /**
     * This default holds only for the public constructor; the Intent constructor sets null when
     * the extra is missing.
     */
    public String notificationTittle = "Torberen";
    public String notificationBody   = "";
    ResImage resImage = null;
    class  ResImage
    {
        String imageName = null;
        String imagePackageName = null;
    }

    /**
     * Replaces any image set before.
     */
    public void setResImage(String name,String packageName)
    {
        resImage = new ResImage();
        resImage.imageName = name;
        resImage.imagePackageName = packageName;
    }

    public Torberen_External_Parameter()
    {

    }

    /**
     * Reads every key that fillIntent writes. A missing extra gives null, even for fields whose
     * field defaults are not null.
     */
    Torberen_External_Parameter( Intent intent )
    {
    	this.urlImage = intent.getStringExtra("urlImage");
    	this.textColor = intent.getIntExtra("textColor", 0 );
    	this.backgroundColor = intent.getIntExtra("backgroundColor", 0);
        this.timer = intent.getLongExtra("timer", -1);
    	this.callTitle = intent.getStringExtra("callTitle");
        this.displayName = intent.getStringExtra("displayName");
        this.displayBrand = intent.getStringExtra("displayBrand");
        this.senderName = intent.getStringExtra("senderName");
        this.senderBrand = intent.getStringExtra("senderBrand");
    	this.showBackButton = intent.getBooleanExtra("showBackButton", false);
    	// Unparseable JSON becomes null.
    	this.externalContext = JsonUtils.parseJsonObjectOrNull(intent.getStringExtra("externalContext"));
        this.contact = JsonUtils.parseJsonObjectOrNull(intent.getStringExtra("contact"));
    	this.pushTransfertData = intent.getStringExtra("pushTransfertData");
    	this.torberenContext = intent.getStringExtra("torberenContext");
        this.notificationTittle = intent.getStringExtra("notificationTittle");
        this.notificationBody = intent.getStringExtra("notificationBody");
        this.AssetPathFont = intent.getStringExtra("AssetPathFont");
        this.Fontname = intent.getStringExtra("Fontname");
        this.callId = intent.getStringExtra("id");
        this.AssetPathImage =intent.getStringExtra("AssetPathImage");
        this.callState = intent.getStringExtra("CallEtat");
        String name = intent.getStringExtra("resImage_name");
        String packageName = intent.getStringExtra("resImage_packagename");
        // The image is rebuilt only when a name was sent; the package name may still be null.
        if(name != null)
        {
            resImage = new ResImage();
            resImage.imageName = name;
            resImage.imagePackageName = packageName;
        }

    }

    /**
     * take the map of parameter to build the intent on put it inside
     * @param intent
     * @return
     */
    Intent fillIntent(Intent intent)
    {

        // A null intent is replaced with a new one, so the result is never null.
        if(intent == null) intent = new Intent();
        intent.putExtra("urlImage",urlImage);
        intent.putExtra("textColor",textColor);
        intent.putExtra("backgroundColor",backgroundColor);
        intent.putExtra("showBackButton",showBackButton);
        intent.putExtra("callTitle",callTitle);
        intent.putExtra("displayName",displayName);
        intent.putExtra("displayBrand",displayBrand);
        intent.putExtra("senderName",senderName);
        intent.putExtra("senderBrand",senderBrand);
        intent.putExtra("externalContext",JsonUtils.toJsonString(externalContext));
        intent.putExtra("contact",JsonUtils.toJsonString(contact));
        intent.putExtra("torberenContext",torberenContext);
        intent.putExtra("pushTransfertData",pushTransfertData);
        intent.putExtra("CallEtat",callState);
        intent.putExtra("notificationTittle",notificationTittle);
        intent.putExtra("notificationBody",notificationBody);
        intent.putExtra("AssetPathFont",AssetPathFont);
        intent.putExtra("Fontname",Fontname);
        intent.putExtra("id",callId);
        intent.putExtra("AssetPathImage",AssetPathImage);
        intent.putExtra("timer",timer);
        // Without an image, these keys are not touched on the intent.
        if(resImage != null)
        {
            intent.putExtra("resImage_name",resImage.imageName);
            intent.putExtra("resImage_packagename",resImage.imagePackageName);
        }

        return intent;

    }



}
