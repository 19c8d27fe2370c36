/*
 * Holds the KYC form data that Gson maps from JSON: the choice lists (banks, ID types, cities,
 * occupations, branches) and the user's personal, primary and picture sections. It also holds two
 * lists, native countries and genders, that carry no Gson annotations. Lookup helpers map a stored
 * ID back to the matching entry of one list. For submission, the primary section is cloned and
 * adjusted. One of three builders then packs the sections into a KYCRequestDataDTO whose type code
 * sets how much of the form is sent. Availability checks, seedInitialData and formatToUpperCase
 * inspect or prepare the sections in between.
 */
package com.galrorix.online.gmeremittance_native.kycV3.model;

import android.util.Log;

import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KYCRelatedDataDTO {

    @Expose
    @SerializedName("Bank")
    private ArrayList<IDTextDTO> bankList;

    @Expose
    @SerializedName("IdType")
    private List<IDTypeDTO> idTypeList;

    @Expose
    @SerializedName("City")
    private List<IDTextDTO> cityList;

    @Expose
    @SerializedName("Occupation")
    private List<IDTextDTO> occupationList;

    @Expose
    @SerializedName("Branch")
    private List<IDTextDTO> gmeBranchList;

    @Expose
    @SerializedName("PersonalInformation")
    private PersonalInfoDTO personalInformation;

    @Expose
    @SerializedName("PrimaryInformation")
    private PrimaryInformationDTO primaryInformation;

    @Expose
    @SerializedName("Pictures")
    private PicturesDTO pictures;

    private List<NativeCountry> nativeCountriesList;
    private List<IDTextDTO> genderList;

    public KYCRelatedDataDTO() {
    }

    public List<IDTextDTO> getCityList() {
        return cityList;
    }

    public void setCityList(List<IDTextDTO> cityList) {
        this.cityList = cityList;
    }

    /**
     * True only when personal info exists and its native country equals "KR", ignoring case. A
     * null country gives false, because equalsIgnoreCase(null) is false.
     */
    public boolean isUserOfKoreanNative() {
        if (personalInformation == null) {
            return false;
        }

        return "KR".equalsIgnoreCase(personalInformation.getNativeCountry());
    }

    public ArrayList<IDTextDTO> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<IDTextDTO> bankList) {
        this.bankList = bankList;
    }

    public List<IDTypeDTO> getIdTypeList() {
        return idTypeList;
    }

    public void setIdTypeList(List<IDTypeDTO> idTypeList) {
        this.idTypeList = idTypeList;
    }

    public List<IDTextDTO> getGmeBranchList() {
        return gmeBranchList;
    }

    public void setGmeBranchList(List<IDTextDTO> gmeBranchList) {
        this.gmeBranchList = gmeBranchList;
    }

    public List<IDTextDTO> getOccupationList() {
        return occupationList;
    }

    public void setOccupationList(List<IDTextDTO> occupationList) {
        this.occupationList = occupationList;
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

    public PicturesDTO getPictures() {
        return pictures;
    }

    public void setPictures(PicturesDTO pictures) {
        this.pictures = pictures;
    }

    public List<NativeCountry> getNativeCountriesList() {
        return nativeCountriesList;
    }

    public void setNativeCountriesList(List<NativeCountry> nativeCountriesList) {
        this.nativeCountriesList = nativeCountriesList;
    }

    public List<IDTextDTO> getGenderList() {
        return genderList;
    }

    public void setGenderList(List<IDTextDTO> genderList) {
        this.genderList = genderList;
    }

    /**
     * Returns the first entry whose ID matches ignoring case, or null for a null or empty ID or
     * when nothing matches. The list is iterated without a null check, so it must be set. The same
     * holds for every lookup below.
     */
    public IDTypeDTO getSelectedIdTYpeFromId(String id) {
        if (id == null || id.length() < 1)
            return null;

        for (IDTypeDTO idTypeDTO : idTypeList) {
            if (idTypeDTO.getId().equalsIgnoreCase(id))
                return idTypeDTO;
        }

        return null;
    }

    public IDTextDTO getSelectedOccupationFromId(String id) {
        if (id == null || id.length() < 1)
            return null;

        for (IDTextDTO idTextDTO : occupationList) {
            if (idTextDTO.getId().equalsIgnoreCase(id))
                return idTextDTO;
        }

        return null;
    }

    public IDTextDTO getSelectedGmeBranchFromId(String id) {
        if (id == null || id.length() < 1)
            return null;

        for (IDTextDTO idTextDTO : gmeBranchList) {
            if (idTextDTO.getId().equalsIgnoreCase(id))
                return idTextDTO;
        }

        return null;
    }

    /**
     * Same matching rule as the other lookups, over cityList.
     */
    public IDTextDTO getSelectedCityFromId(String id) {
        if (id == null || id.length() < 1)
            return null;

        for (IDTextDTO idTextDTO : cityList) {
            if (idTextDTO.getId().equalsIgnoreCase(id))
                return idTextDTO;
        }

        return null;
    }

    public IDTextDTO getSelectedBankFromBankId(String id) {
        if (id == null || id.length() < 1)
            return null;

        for (IDTextDTO idTextDTO : bankList) {
            if (idTextDTO.getId().equalsIgnoreCase(id))
                return idTextDTO;
        }

        return null;
    }

    public IDTextDTO getSelectedGenderFromGenderId(String id) {
        if (id == null || id.length() < 1)
            return null;

        for (IDTextDTO idTextDTO : genderList) {
            if (idTextDTO.getId().equalsIgnoreCase(id))
                return idTextDTO;
        }

        return null;
    }

    /**
     * Returns a clone, so changes made for submission never touch the stored section. Returns null
     * when there is no personal info.
     */
    public PersonalInfoDTO getPersonalInfoForKYCSubmission() {
        if (getPersonalInformation() == null)
            return null;

        return getPersonalInformation().createClone();
    }

    public PrimaryInformationDTO getPrimaryInfoForKYCSubmission() {
        if (getPrimaryInformation() == null)
            return null;

        // The clone is edited rather than the stored section, so the stored section keeps whatever
        // expiry date it had.
        PrimaryInformationDTO primaryInfo = getPrimaryInformation().createClone();
        // For ID type "8008", matched ignoring case, the submission copy's expiry date is set to
        // "" whatever value it held. Other types keep theirs.
        if ("8008".equalsIgnoreCase(primaryInfo.getAnotherIDType())) {
            primaryInfo.setAnotherIDExpiryDate("");
        }

        return primaryInfo;
    }

    @Override
    public String toString() {
        // Serializes the submission copies, so the 8008 blanking shows here. A missing section
        // prints as Gson's "null".
        return "Personal = " + HttpClientV2.getDeserializer().toJson(getPersonalInfoForKYCSubmission())
                + "\nPrimary = " + HttpClientV2.getDeserializer().toJson(getPrimaryInfoForKYCSubmission());
    }

    public void logFormSubmissionData() {
        Log.d("KYCRelatedDataDTO", toString());
    }

    /**
     * Type "2" sends pictures, so pictures must be non-null. It uses the submission copy of the
     * primary section, so the "8008" expiry blanking above is applied here.
     */
    public KYCRequestDataDTO getFullFormPostData(String userId) {
        // The personal section is passed as the stored object, while the primary section goes
        // through the submission copy.
        return new KYCRequestDataDTO("2", userId, getPersonalInformation(), getPrimaryInfoForKYCSubmission(),
                new KYCRequestDataDTO.PicturesByteArrayDTO(getPictures().getPassportImageFile(), getPictures().getAlternateIDImageFile()));
    }

    /**
     * Type "0" carries only the personal section. Primary and pictures are null, so the gateway
     * sends no keys or parts for them.
     */
    public KYCRequestDataDTO getForm1PostData(String userId) {
        return new KYCRequestDataDTO("0", userId, getPersonalInformation(), null, null);
    }

    /**
     * Type "1" adds the primary submission copy but sends no pictures.
     */
    public KYCRequestDataDTO getForm2PostData(String userId) {
        return new KYCRequestDataDTO("1", userId, getPersonalInformation(), getPrimaryInfoForKYCSubmission(), null);
    }

    /**
     * All six listed fields must be non-empty. Native country and occupation are not checked.
     */
    public boolean isPersonalInfoAvailable() {
        if (personalInformation == null)
            return false;

        return Utils.isStringNotNullOrEmpty(personalInformation.getAddress()) &&
                Utils.isStringNotNullOrEmpty(personalInformation.getCity()) &&
                Utils.isStringNotNullOrEmpty(personalInformation.getDob()) &&
                Utils.isStringNotNullOrEmpty(personalInformation.getEmail()) &&
                Utils.isStringNotNullOrEmpty(personalInformation.getFullName()) &&
                Utils.isStringNotNullOrEmpty(personalInformation.getGender());
    }

    /**
     * Unlike the personal check, any one non-empty field is enough. Branch ID and referral code
     * are not counted, so a section holding only the branch set by seedInitialData still reads as
     * unavailable.
     */
    public boolean isPrimaryInfoAvailable() {
        if (primaryInformation == null)
            return false;

        return Utils.isStringNotNullOrEmpty(primaryInformation.getAnotherIDType()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getAnotherIDExpiryDate()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getAnotherIDIssueDate()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getAnotherIDNumber()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getBankId()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getBankAccount()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getPassportNumber()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getPassportIssueDate()) ||
                Utils.isStringNotNullOrEmpty(primaryInformation.getPassportExpiryDate());
    }

    /**
     * Checks only that the pictures object exists, not whether either image file is set.
     */
    public boolean arePicturesAvailable() {
        return pictures != null;
    }

    /**
     * If the primary section is missing, an empty one is created first. Then, only when the branch
     * ID is null or empty, branch "2080" is chosen, and only if that ID exists in gmeBranchList,
     * which must be set. An existing branch ID is never overwritten.
     */
    public void seedInitialData() {
        if (primaryInformation == null) {
            primaryInformation = new PrimaryInformationDTO();
        }

        if (primaryInformation.getBranchId() == null || primaryInformation.getBranchId().length() == 0) {
            IDTextDTO idTextDTO = getSelectedGmeBranchFromId("2080");
            if (idTextDTO != null) {
                primaryInformation.setBranchId(idTextDTO.getId());
            }
        }
    }

    /**
     * Each non-null section is replaced by the object its own formatToUpperCase returns. Null
     * sections stay null.
     */
    public void formatToUpperCase() {
        if (primaryInformation != null)
            primaryInformation = primaryInformation.formatToUpperCase();

        if (personalInformation != null)
            personalInformation = personalInformation.formatToUpperCase();
    }
}
