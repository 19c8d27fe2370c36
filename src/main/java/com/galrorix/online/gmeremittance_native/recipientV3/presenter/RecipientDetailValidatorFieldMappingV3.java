/*
 * String constants naming form fields as they appear in server data. The presenter matches
 * correction ids against them in switch statements, which compare the exact, case-sensitive text,
 * so a value must match the server's spelling character for character.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter;

/**
 * This class maps Field names provided by backend to internal field names of our application
 */

public class RecipientDetailValidatorFieldMappingV3 {

    public static final String FIELD_ACCOUNT_NO = "Account No.";
    public static final String FIELD_ROUTING_NO =  "RoutingNumber";
    public static final String FIELD_BSB_NO =  "BSBCode";
    public static final String FIELD_BRANCH_NAME = "Branch Name";
    public static final String FIELD_BANK_NAME = "Bank Name";
    public static final String FIELD_PROVINCE = "Province";
    public static final String FIELD_DISTRICT = "District";
    public static final String FIELD_TRANSFER_REASON = "Transfer Reason";
    public static final String FIELD_ID_TYPE = "Id Type";
    public static final String FIELD_ID_NUMBER = "ID Number";
    public static final String FIELD_POSTAL_CODE = "PostalCode";
    /**
     * The first, middle, last and full name keys, and their local counterparts below, are the ids
     * the base presenter acts on when it applies account-validation corrections or builds a name
     * from them.
     */
    public static final String FIELD_FIRST_NAME = "First Name";
    public static final String FIELD_MIDDLE_NAME = "Middle Name";
    public static final String FIELD_LAST_NAME = "Last Name";
    public static final String FIELD_EMAIL = "Email";
    public static final String FIELD_FULL_NAME = "Full Name";
    public static final String FIELD_MOBILE_NUMBER = "Mobile Number";
    public static final String FIELD_ADDRESS = "Address";
    public static final String FIELD_CITY = "City";
    public static final String FIELD_ZIP_CODE = "ZipCode";
    public static final String FIELD_REALATION_GROUP = "Realation Group";
    /**
     * Each local-name value contains the word Local, so a ValidationRuleModel whose field equals
     * one of them reports isLocalKeyboardAllowed as true.
     */
    public static final String FIELD_FIRST_NAME_IN_LOCAL = "First Name in Local";
    public static final String FIELD_LAST_NAME_IN_LOCAL = "Last Name in Local";
    public static final String FIELD_MIDDLE_NAME_IN_LOCAL = "Middle Name in Local";
    public static final String FIELD_LOCAL_NAME = "Local Name";
    public static final String FIELD_NATIVE_COUNTRY = "Native Country";
}
