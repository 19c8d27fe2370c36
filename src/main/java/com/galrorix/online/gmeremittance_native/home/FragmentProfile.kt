/*
 * Shows the signed-in user's profile: name, phone, email, balance, wallet and bank, yearly limits,
 * referral code and an initial-letter avatar. onViewCreated creates the storage helpers and
 * presenter and wires the click listeners. onResume then asks the presenter for the profile by the
 * stored user id, and the presenter answers through the view-contract callbacks to show progress,
 * dialogs or fill the fields. A successful return from the withdraw screen refreshes only the
 * balance, read back from preferences.
 */
package com.galrorix.online.gmeremittance_native.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseFragment
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.profile.view.profilelisting.ProfileInfoListingActivity
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UserProfile
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter
import com.galrorix.online.gmeremittance_native.user_profile.view.EditProfileDetailActivity
import com.galrorix.online.gmeremittance_native.utils.Utils
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager
import com.galrorix.online.gmeremittance_native.utils.other.Utility
import com.galrorix.online.gmeremittance_native.withdrawV2.view.WithdrawV2Activity
import com.text.drawable.TextDrawable
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class FragmentProfile : BaseFragment(), UserProfileContract.UserProfileView {
    private lateinit var persistenceStorageManager: PersistenceStorageManager
    private lateinit var myPreferences: SharedPreferences
     /**
      * Only read here, in onSuccessProfilePicUpload; while it is null the picture view is left as
      * it is.
      */
     var bitmap: Bitmap? = null
    private lateinit var userProfilePresenter: UserProfileContract.UserProfilePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_v2, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the edit or listing screens reloads the
        // profile; an empty id is sent when the key is missing. It relies on onViewCreated having
        // set the lateinit fields first, which the fragment lifecycle guarantees.
        userProfilePresenter.userProfile(myPreferences.getString("USER_ID_V2", ""))


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WITHDRAW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The balance comes from preferences, not from the result Intent, whose data is
            // ignored; a missing key gives null, which updateBalance skips.
            val avlBalance = myPreferences.getString("USER_AVAILABLE_BALANCE_V2", null)
            updateBalance(avlBalance)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        persistenceStorageManager = PersistenceStorageManager(context)
        myPreferences = GmeApplication.getStorage()
        userProfilePresenter = UserProfilePresenter(this, UserProfileModel(context))

        requireView().findViewById<ImageView>(R.id.iv_edit_profile).setOnClickListener {
            startActivity(Intent(requireActivity(), EditProfileDetailActivity::class.java))
        }
        requireView().findViewById<GmeTextView>(R.id.tv_withdraw).setOnClickListener {
            // Started for a result so onActivityResult can refresh the balance afterwards.
            startActivityForResult(Intent(requireActivity(), WithdrawV2Activity::class.java), WITHDRAW_REQUEST_CODE)

        }
        requireView().findViewById<GmeTextView>(R.id.txtEditProfile).setOnClickListener {
            startActivity(Intent(requireActivity(), ProfileInfoListingActivity::class.java))
        }
    }


    override fun showGeneralDialog(title: String?, message: String?, type: String?) {
        hideProgress()
        Utils.showDialog(context, title, message, type)
    }

    override fun dismissProgressDialog() {
        hideProgress()
    }

    override fun showProgressDialog() {
        showProgress()
    }

    override fun onSuccessUpdateUI(data: UserProfile?) {
        if (data != null) {
            requireView().findViewById<GmeTextView>(R.id.tv_user_name).text = Utility.getName(data.firstName, data.middleName, data.lastName)
            if (data.mobileNumber != null)
                // Appending an empty string turns the number into text.
                requireView().findViewById<GmeTextView>(R.id.tv_phone_number).text = data.mobileNumber.toString() + ""
            requireView().findViewById<GmeTextView>(R.id.tv_email).text = data.email
            updateBalance(data.availableBalance)
            setWalletNo(data.walletNumber,data.primaryBankName)
            requireView().findViewById<GmeTextView>(R.id.tv_yearly_remaining).text = data.yearlyLimit
            requireView().findViewById<GmeTextView>(R.id.tv_inbound_yearly_remaining).text = data.inboundYearlyLimit
            val referralStr = if (data.referral.isNullOrEmpty()) {
                getString(R.string.na_text)
            } else {
                data.referral
            }
            // Removes the span from the first "(" to the last ")" in the label, so "Code (x)"
            // becomes "Code " with its trailing space kept.
            val referral=getString(R.string.referral_code_text).replace(Regex("\\(.*\\)"),"")
            // Label and code go on separate lines, with the NA string shown when there is no
            // referral.
            requireView().findViewById<GmeTextView>(R.id.tv_referral).text = String.format("%s\n%s",referral,referralStr)
            data.firstName?.let {
                if (it.isNotEmpty()) {
                    // Uses the upper-cased first letter of the first name; a null or empty first
                    // name leaves the previous image in place.
                    val drawable = TextDrawable.builder().buildRound(it.toUpperCase(Locale.ROOT).get(0).toString(), resources.getColor(R.color.blue))
                    requireView().findViewById<ImageView>(R.id.text_profile_image).setImageDrawable(drawable)
                }
            }

        }
    }

    private fun updateBalance(avlBalance: String?) {

        avlBalance?.let {
                if (it.isNotEmpty()) {
                    try {
                        val amt = Utils.amountFormat(it.toDouble())
                        requireView().findViewById<GmeTextView>(R.id.tv_wallet_no).text = amt
                    } catch (ex: Exception) {
                        requireView().findViewById<GmeTextView>(R.id.tv_wallet_no).text = it

                    }
                } else {
                    requireView().findViewById<GmeTextView>(R.id.tv_wallet_no).text ="N/A"



            }
        }

    }

    /**
     * For example, wallet "123" with bank "Bank" shows "123 (Bank)", while both null or empty
     * shows "N/A".
     */
    private fun setWalletNo(walletNumber: String?,bankName:String?) {
        val walletStr = if (walletNumber.isNullOrEmpty()) {
            "N/A"
        } else {
            walletNumber
        }
        val bankStr=if (bankName.isNullOrEmpty()){
            ""
        }
        else
            " ($bankName)"
        requireView().findViewById<GmeTextView>(R.id.tv_wallet_number).text = "$walletStr$bankStr"
    }

    /**
     * Shows the held bitmap, if any, and then saves the returned URL through
     * PersistenceStorageManager; a null URL is not stored.
     */
    override fun onSuccessProfilePicUpload(url: String?) {
        bitmap?.let {
            requireView().findViewById<CircleImageView>(R.id.profile_image).setImageBitmap(it)
        }
        url?.let {
            persistenceStorageManager.setImageUrl(it)
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the withdraw result apart from any other result.
         */
        private const val WITHDRAW_REQUEST_CODE = 34456
    }
}
