/*
 * Carries two ID-image references. Two strings go through Gson, and two transient File handles are
 * skipped by Gson, so the files exist only in memory on this object. The File setters, and
 * getPassportImageFile, write debug log lines under the "KYCV3DOC" tag.
 */
package com.galrorix.online.gmeremittance_native.kycV3.model;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class PicturesDTO {

    @SerializedName("passportPicture")
    @Expose
    private String passportPicture;
    @SerializedName("anotherIDPicture")
    @Expose
    private String anotherIDPicture;

    /**
     * transient excludes this field from Gson output, and it stays null after deserialization
     * until setPassportImageAsFile is called.
     */
    private transient File passportImageFile;

    private transient File alternateIDImageFile;

    public String getPassportPicture() {
        return passportPicture;
    }

    public void setPassportPicture(String passportPicture) {
        this.passportPicture = passportPicture;
    }

    public String getAnotherIDPicture() {
        return anotherIDPicture;
    }

    public void setAnotherIDPicture(String anotherIDPicture) {
        this.anotherIDPicture = anotherIDPicture;
    }

    public void setPassportImageAsFile(File passportImageFile){
        Log.d("KYCV3DOC", "Passport image file set");
        this.passportImageFile = passportImageFile;
    }

    /**
     * Checks only that a File reference was set, not that the file exists or is readable.
     */
    public boolean isPassportImageFileValid(){
        return passportImageFile != null;
    }

    public void setAlternateIDImageAsFile(File alternateIDImageFile){
        Log.d("KYCV3DOC", "Alternate image file set");
        this.alternateIDImageFile = alternateIDImageFile;
    }

    public boolean isAlternateIDImageFileValid(){
        return alternateIDImageFile != null;
    }

    public File getPassportImageFile(){
        Log.d("KYCV3DOC", "Passport image file set");
        return passportImageFile;
    }

    public File getAlternateIDImageFile(){
        return alternateIDImageFile;
    }

    /**
     * Uses the same null check as isAlternateIDImageFileValid, so the two always return the same
     * value.
     */
    public boolean hasValidAlternateImage() {
        return alternateIDImageFile != null;
    }
}
