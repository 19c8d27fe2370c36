/*
 * Mutable pair of a country code and a support contact string, set by the constructor and
 * changeable through setters. Both fields are package-private, so other classes in this package
 * can also read them directly.
 */
package com.galrorix.online.gmeremittance_native.customer_support.model;

public class CustomerSupportContact {
    String countryCode;
    String customerContact;

    public CustomerSupportContact(String countryCode, String customerContact) {
        this.countryCode = countryCode;
        this.customerContact = customerContact;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }
}
