/*
 * Carries a list of per-country seed entries that Gson binds to the JSON key "data". The
 * constructor and setter store the caller's list reference itself, so later changes to that list
 * show through the getter.
 */
package com.galrorix.online.gmeremittance_native.exrate.model.datav2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryPaymentServiceSeedValueApiResponse {
	
	
	@Expose
	@SerializedName("data")
	List<CountryPaymentServiceSeedValueModel> seedValueModelList;

	public CountryPaymentServiceSeedValueApiResponse(List<CountryPaymentServiceSeedValueModel> seedValueModelList) {
		this.seedValueModelList = seedValueModelList;
	}

	public List<CountryPaymentServiceSeedValueModel> getSeedValueModelList() {
		return seedValueModelList;
	}

	public void setSeedValueModelList(List<CountryPaymentServiceSeedValueModel> seedValueModelList) {
		this.seedValueModelList = seedValueModelList;
	}
}
