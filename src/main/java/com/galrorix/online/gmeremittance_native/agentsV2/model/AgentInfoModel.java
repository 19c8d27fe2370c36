/*
 * Value holder for one agent row with no setters: the constructor stores all five values as given,
 * and each getter returns the stored reference with no null checks or copying.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.model;

import com.galrorix.online.gmeremittance_native.home.model.BranchMapAddress;

import java.util.List;

/**
 * One row of the agent (branch) list: name, address, contact numbers, spoken language and the
 * map links of the branch.
 */
public class AgentInfoModel {

  private String title;
  private String address;
  /**
   * Kept as passed in, so a caller that later changes this list also changes what getContactNumber
   * returns.
   */
  private List<String> contactNumber;
  private String language;
  private BranchMapAddress branchAddressUrl;

  public AgentInfoModel(String title, String address, List<String> contactNumber, String language,
      BranchMapAddress branchAddressUrl) {
    this.title = title;
    this.address = address;
    this.contactNumber = contactNumber;
    this.language = language;
    this.branchAddressUrl = branchAddressUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getAddress() {
    return address;
  }

  public List<String> getContactNumber() {
    return contactNumber;
  }

  public String getLanguage() {
    return language;
  }

  public BranchMapAddress getBranchAddressUrl() {
    return branchAddressUrl;
  }
}
