package com.galrorix.online.gmeremittance_native.homeV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateModel {

    @SerializedName("OS")
    @Expose
    private String oS;
    @SerializedName("Build")
    @Expose
    private String build;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * Critical is a String, not a boolean. showUpdateScreen takes a boolean, so the caller must
     * convert it first.
     */
    @SerializedName("Critical")
    @Expose
    private String critical;
    @SerializedName("Info")
    @Expose
    private String info;

    /**
     * @return The oS
     */
    public String getOS() {
        return oS;
    }

    /**
     * @param oS The OS
     */
    public void setOS(String oS) {
        this.oS = oS;
    }

    /**
     * @return The build
     */
    public String getBuild() {
        return build;
    }

    /**
     * @param build The Build
     */
    public void setBuild(String build) {
        this.build = build;
    }

    /**
     * @return The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version The Version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return The critical
     */
    public String getCritical() {
        return critical;
    }

    /**
     * @param critical The Critical
     */
    public void setCritical(String critical) {
        this.critical = critical;
    }

    /**
     * @return The info
     */
    public String getInfo() {
        return info;
    }

    /**
     * @param info The Info
     */
    public void setInfo(String info) {
        this.info = info;
    }

}
