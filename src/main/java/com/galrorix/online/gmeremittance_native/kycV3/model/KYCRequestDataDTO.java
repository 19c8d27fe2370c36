/*
 * Carries one KYC submission: a type code, the user ID, and optional personal, primary and picture
 * sections, which KYCV3Gateway.submitKYCForm turns into multipart parts. The KYCRelatedDataDTO
 * builders fill it with type "0", "1" or "2" and leave the later sections null for the shorter
 * forms. The nested holder keeps File references to the two images. The gateway uploads each
 * non-null file as a JPEG part.
 */
package com.galrorix.online.gmeremittance_native.kycV3.model;

import java.io.File;

public class KYCRequestDataDTO {
    /**
     * type and userId are package-private, so this package can reach them directly as well as
     * through the accessors.
     */
    String type;
    String userId;
    private PersonalInfoDTO personalInformation;
    private PrimaryInformationDTO primaryInformation;
    private PicturesByteArrayDTO pictures;

    public KYCRequestDataDTO(String type, String userId, PersonalInfoDTO personalInformation, PrimaryInformationDTO primaryInformation, PicturesByteArrayDTO pictures) {
        this.type = type;
        this.userId = userId;
        this.personalInformation = personalInformation;
        this.primaryInformation = primaryInformation;
        this.pictures = pictures;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PersonalInfoDTO getPersonalInformation() {
        return personalInformation;
    }

    public void setPersonalInformation(PersonalInfoDTO personalInformation) {
        this.personalInformation = personalInformation;
    }

    public PrimaryInformationDTO getPrimaryInformation() {
        return primaryInformation;
    }

    public void setPrimaryInformation(PrimaryInformationDTO primaryInformation) {
        this.primaryInformation = primaryInformation;
    }

    public PicturesByteArrayDTO getPictures() {
        return pictures;
    }

    public void setPictures(PicturesByteArrayDTO pictures) {
        this.pictures = pictures;
    }

    /**
     * Holds the two image files exactly as given. Either may be null, and a null one reaches the
     * upload as a null part.
     */
    public static class PicturesByteArrayDTO {
        File passportPicture;
        File anotherIDPicture;

        public PicturesByteArrayDTO(File passportPicture, File anotherIDPicture) {
            this.passportPicture = passportPicture;
            this.anotherIDPicture = anotherIDPicture;
        }

        public File getPassportPicture() {
            return passportPicture;
        }

        public File getAnotherIDPicture() {
            return anotherIDPicture;
        }
    }
}
