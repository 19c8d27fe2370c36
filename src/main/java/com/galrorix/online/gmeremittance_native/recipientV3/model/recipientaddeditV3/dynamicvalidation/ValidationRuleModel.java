/*
 * Holds one server-supplied validation rule for a recipient form field, checks input against it
 * and remembers whether the last checked value passed. Gson fills the field name, requirement
 * code, length bounds and keyboard type from JSON keys, and the requirement code selects required,
 * hidden or optional behaviour. Callers pass each input through
 * validateValueAndReturnErrorMessageOnFail. That method runs validateCurrentState, records the
 * outcome through updateValidity, and returns a localized error text or null. hasValidValue then
 * reports the stored result.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation;

import android.util.Log;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationRuleModel {

    @SerializedName("Field")
    @Expose
    private String field;
    @SerializedName("FieldRequired")
    @Expose
    private String fieldRequired;
    @SerializedName("MinLength")
    @Expose
    private int minFieldLength;
    @SerializedName("MaxLength")
    @Expose
    private  int maxFieldLength;
    @SerializedName("Keyboard")
    @Expose
    private String keyboardType;
    /**
     * Outcome of the most recent validation. It starts false, so a rule counts as invalid until a
     * value has been checked, and it changes only through updateValidity.
     */
    private boolean hasValidValue;

    public ValidationRuleModel(String  field, String fieldRequired, int maxFieldLength, int minFieldLength, String keyboardType) {
        this.field = field;
        this.fieldRequired = fieldRequired;
        this.maxFieldLength = maxFieldLength;
        this.minFieldLength = minFieldLength;
        this.keyboardType = keyboardType;
        this.hasValidValue = false;
    }

    public void updateValidity(boolean isValid){
        Log.d(this.getClass().getSimpleName(), "Validation state updated to "+ isValid + " for "+this.field);
        this.hasValidValue = isValid;
    }

    public boolean hasValidValue() {
        return hasValidValue;
    }

    public String getField() {
        return field;
    }

    public void setField(String  field) {
        this.field = field;
    }

    /**
     * Requirement codes compare case-insensitively: "M" means required, "H" hidden and "O"
     * optional. A null or any other code makes all three checks false.
     */
    public Boolean isFieldRequired() {
        return "M".equalsIgnoreCase(fieldRequired);
    }

    public Boolean isFieldHidden() {
        return "H".equalsIgnoreCase(fieldRequired);
    }

    public Boolean isOptional() {
        return "O".equalsIgnoreCase(fieldRequired);
    }

    public void setFieldRequired(String  fieldRequired) {
        this.fieldRequired = fieldRequired;
    }

    public String getFieldRequired() {
        return fieldRequired;
    }

    public int getMaxFieldLength() {
        return maxFieldLength;
    }

    public Integer getMaxFieldLengthInt() {
        return this.getMaxFieldLength();
    }

    public void setMaxFieldLength(int maxFieldLength) {
        this.maxFieldLength = maxFieldLength;
    }

    public int getMinFieldLength() {
        return minFieldLength;
    }

    public Integer getMinFieldLengthInt() {
        return this.getMinFieldLength();
    }

    public void setMinFieldLength(int minFieldLength) {
        this.minFieldLength = minFieldLength;
    }

    public String getKeyboardType() {
        return keyboardType;
    }

    public void setKeyboardType(String keyboardType) {
        this.keyboardType = keyboardType;
    }

    public String getFieldIsRequiredErrorMessage() {
        return GmeApplication.getStringExtractor().getStringFromStringId(R.string.empty_field_error_text);
    }

    /**
     * Returns null on success. Calling it is the path that keeps hasValidValue in step with the
     * latest input.
     */
    public String validateValueAndReturnErrorMessageOnFail(String value){
        String errorMessage = validateCurrentState(value);
        if (errorMessage==null){
            updateValidity(true);
        }else{
            updateValidity(false);
        }
        return errorMessage;
    }

    /**
     * Checks run in the order required, min length, max length, and the first failure wins.
     * Example with code "M", min 3 and max 10: "" gives the required message, "ab" the min-length
     * message, and an 11-character value the max-length message. A hidden field passes whatever
     * the value is.
     */
    private String validateCurrentState(String value){
        String errorMessage;
        if (!this.isFieldHidden()){
            if ((value == null || value.length() == 0) && this.isFieldRequired()){
                return this.getFieldIsRequiredErrorMessage();
            }else if ((errorMessage = validateMinLengthAndReturnErrorMessageOnFail(value))!=null){
                return errorMessage;
            }else if ((errorMessage = validateMaxLengthAndReturnErrorMessageOnFail(value))!=null){
                return errorMessage;
            }
        }

        return null;
    }

    /**
     * Optional fields skip the lower bound entirely, so "ab" passes an optional rule with min 3.
     * For a field whose code is neither M nor O, an empty value is caught here rather than by the
     * required check whenever min is above zero.
     */
    private String validateMinLengthAndReturnErrorMessageOnFail(String value){
        if ((value==null||value.length()<this.getMinFieldLengthInt())&& !this.isOptional()){
            return this.getFieldLengthIsLessThanLowerBoundDefinedErrorMessage();
        }
        return null;
    }

    /**
     * A null value passes here. With max 0, any non-empty value fails.
     */
    private String validateMaxLengthAndReturnErrorMessageOnFail(String value){
        if (value != null && value.length()>this.getMaxFieldLengthInt()){
            return this.getFieldLengthIsGreaterThanUpperBoundDefinedErrorMessage();
        }
        return null;
    }

    /**
     * The placeholder "xxx" in the string resource is replaced by the bound, so min 3 yields that
     * text with 3 in place of xxx.
     */
    public String getFieldLengthIsLessThanLowerBoundDefinedErrorMessage() {
        return GmeApplication.getStringExtractor().getStringFromStringId(R.string.min_length_error_text).replace("xxx", this.getMinFieldLength()+"");
    }

    public String getFieldLengthIsGreaterThanUpperBoundDefinedErrorMessage() {
        return GmeApplication.getStringExtractor().getStringFromStringId(R.string.max_length_error_text).replace("xxx", this.getMaxFieldLength()+"");
    }

    /**
     * Decided by the field name: true when the lowercased name contains "local", as with "First
     * Name in Local", and also when the name is null.
     */
    public boolean isLocalKeyboardAllowed() {
        if (this.getField()==null){
            return true;
        }
        return this.getField().toLowerCase().contains("local");
    }
}
