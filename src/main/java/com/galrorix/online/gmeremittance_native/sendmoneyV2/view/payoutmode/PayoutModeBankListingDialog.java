/*
 * Dialog listing banks, with a live search by name. Callers should call setListener and
 * setCountryData before the dialog is created, because initialize passes the listener and the list
 * to the adapter inside onCreateDialog, and later setListener calls never reach the adapter. Each
 * edit to the search field runs afterTextChanged. That filters the stored list case-insensitively,
 * replaces the adapter's data and switches between the list and the "not found" view. The cancel
 * button and onDismiss detach the click and text listeners.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter.PayoutModeBankListingRvAdapter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankList;

import java.util.ArrayList;
import java.util.List;

public class PayoutModeBankListingDialog extends DialogFragment implements View.OnClickListener,
    TextWatcher {

  private RecyclerView countryListRv;
  /**
   * Despite its type and name, this shows the "no bank found" message, which initialize sets as
   * its hint.
   */
  private EditText noCountryFoundView;

  private View cancelButton;
  private BankSelectionListener listener;
  private TextView dialogTitle;
  private EditText searchEditTextView;
  private View searchViewContainer;

  private PayoutModeBankListingRvAdapter payoutModeBankListingRvAdapter;
  /**
   * The full, unfiltered list: each search filters this, and an empty query restores it.
   */
  private List<BankList> data;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Inflated without a parent because AlertDialog.Builder attaches the view through setView.
    View rootView = inflater.inflate(R.layout.dialog_country_listing, null);
    countryListRv = rootView.findViewById(R.id.countryListRv);
    noCountryFoundView = rootView.findViewById(R.id.noCountryFoundTextView);
    cancelButton = rootView.findViewById(R.id.iv_cancel);
    dialogTitle = rootView.findViewById(R.id.dialog_title_txt);
    searchEditTextView = rootView.findViewById(R.id.searchEditTextView);
    searchViewContainer = rootView.findViewById(R.id.searchViewContainer);

    // This must run before create(), so the views are set up before the dialog exists; it depends
    // on data and listener already being set.
    initialize();
    builder.setView(rootView);
    return builder.create();
  }

  private void initialize() {
    dialogTitle.setText(getString(R.string.select_bank_text));
    searchEditTextView.setHint(getString(R.string.search_bank_text));
    noCountryFoundView.setHint(getString(R.string.no_bank_found_text));
    cancelButton.setOnClickListener(this);
    searchEditTextView.addTextChangedListener(this);
    // This is the only point where the listener reaches the adapter, so setListener has to be
    // called before onCreateDialog.
    payoutModeBankListingRvAdapter = new PayoutModeBankListingRvAdapter(listener);
    payoutModeBankListingRvAdapter.setData(data);
    countryListRv.setAdapter(payoutModeBankListingRvAdapter);
    LineDividerItemDecoration decoration = new LineDividerItemDecoration(getActivity(),
        DividerItemDecoration.VERTICAL);
    countryListRv.addItemDecoration(decoration);

    searchViewContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchEditTextView.requestFocus();
       // requestFocus alone does not open the soft keyboard, so tapping anywhere in the container
       // focuses the field and also asks for the keyboard.
       showKeyBoard(searchEditTextView);
      }
    });

  }

  public void setListener(BankSelectionListener listener) {
    this.listener = listener;
  }

  /**
   * Null is ignored and the earlier list is kept; a list set after creation is used only from the
   * next search onward.
   */
  public void setCountryData(List<BankList> data){
    if(data != null){
      this.data = data;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog window exists by onStart, so this is where it is stretched to fill the screen and
    // given its background.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.MATCH_PARENT);
      window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.iv_cancel) {
      // Detaching first stops a second tap from running this branch again before dismissal
      // completes.
      cancelButton.setOnClickListener(null);
      hideKeyboard();
      dismiss();
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    cancelButton.setOnClickListener(null);
    // Removing the watcher stops edits made during teardown from starting new searches.
    searchEditTextView.removeTextChangedListener(this);
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  private void showNotFound(boolean isNotFound) {
    if (isNotFound) {
      // The views switch only when the list is currently shown; repeated calls with the same flag
      // change nothing.
      if (countryListRv.getVisibility() == View.VISIBLE) {
        countryListRv.setVisibility(View.GONE);
        noCountryFoundView.setVisibility(View.VISIBLE);
      }
    } else {
      if (countryListRv.getVisibility() != View.VISIBLE) {
        noCountryFoundView.setVisibility(View.GONE);
        countryListRv.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Guards against a text change arriving before initialize has created the adapter.
    if (payoutModeBankListingRvAdapter != null) {
      searchForCountry(s.toString());
    }
  }

  private void searchForCountry(String value) {

    if(data == null){
      return;
    }
    // Example: the query "ST" keeps "East Bank" and "Stone Bank", because both the query and each
    // name are lowercased before the contains check.
    if (value.length() > 0) {
      List<BankList> filtered = new ArrayList<>();
      for (BankList bankList : data) {
        if (bankList.getName().toLowerCase().contains(value.toLowerCase())) {
          filtered.add(bankList);
        }
      }
      if (filtered.size() > 0) {
        showNotFound(false);
      } else {
        showNotFound(true);
      }
      payoutModeBankListingRvAdapter.setData(filtered);
    } else {
      showNotFound(false);
      payoutModeBankListingRvAdapter.setData(data);
    }
  }

  public void hideKeyboard() {
    // Any failure, such as there being no focused view, is swallowed, so the caller still goes on
    // to dismiss().
    try {
      View view = getActivity().getCurrentFocus();
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }catch(Exception e){

    }
  }

  public void showKeyBoard(View view){
    try {
      InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
      Log.d("GMEEXCEPTION","Keyboard shown");
    }catch (NullPointerException nullPointerException){
      Log.d("GMEEXCEPTION","Null pointer while showing keyboard");
    }
  }

  /**
   * Callback supplied through setListener; initialize hands it to the row adapter.
   */
  public interface BankSelectionListener {

    void onBankSelected(BankList bank);
  }
}
