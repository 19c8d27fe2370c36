/*
 * Fetches the convenience-store category list from the server and caches it in a local Room
 * database. getGmePayCategory starts the request on the IO scheduler and delivers the response to
 * ConvenienceStoreObserver on the main thread, keeping the subscription in the repository's
 * CompositeDisposable. On success and on failure, the observer first calls the listener's
 * finished(). It then either writes the categories through GmePayCategoryDataBase or shows an
 * error dialog via the activity. With a null activity, no dialog appears and nothing is stored.
 */
package com.galrorix.online.gmeremittance_native.gmepay.repository

import com.galrorix.online.gmeremittance_native.base.BaseActivity
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.CategoryListData
import com.galrorix.online.gmeremittance_native.gmepay.repository.database.GmePayCategoryDataBase
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse
import com.galrorix.online.gmeremittance_native.https.HTTP_SESSION_EXPIRED
import com.galrorix.online.gmeremittance_native.https.HttpClient
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class GmePayRepository(val activity: BaseActivity?){
    private val gateway by lazy { Gateway() }
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable()}

    inner class Gateway : PrivilegedGateway() {

        fun getConvenienceStore(): Observable<ResponseBody> {
            return HttpClient.getInstance().getConvenienceStoreList(auth)
        }
    }

    /**
     * Each call sends a new request and adds another subscription, so repeated refreshes run
     * independently and each one ends with its own finished() call.
     */
    fun getGmePayCategory(listener: RefreshFinishedListener){
        compositeDisposable.add(
            gateway.getConvenienceStore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConvenienceStoreObserver(listener))
        )
    }

    inner class ConvenienceStoreObserver(val listener: RefreshFinishedListener): CommonObserverResponse<CategoryListData>(activity){

        override fun getDataType(): Type {
            // getParameterized with no type arguments returns CategoryListData itself, the payload
            // type this observer declares.
            val type = TypeToken.getParameterized(CategoryListData::class.java).type
            return type
        }

        /**
         * Both progress hooks do nothing, so this background fetch shows no progress indicator.
         */
        override fun hideProgressBar() {

        }

        override fun showProgressBar() {

        }

        /**
         * finished() runs before the session check and the dialog, so the caller's refresh state
         * ends whatever the error code.
         */
        override fun onFailed(code: Int, msg: String){
            listener.finished()
            // 401 and HTTP_SESSION_EXPIRED both clear the stored user data before the error dialog
            // is shown.
            if (code == 401 || code == HTTP_SESSION_EXPIRED) {
                gateway.clearAllUserData()
            }
            activity?.showNetworkErrorDlg(code, msg)
        }

        override fun onSuccess(response: GenericResponseDataModel<CategoryListData>?) {
            listener.finished()
            response?.apply {
                // Any errorCode other than "0" is treated as an error and its message is shown
                // with code 0, except "Empty product.", which is dropped without a dialog.
                if (errorCode == "0"){
                    // Store the received categories in the local database off the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        // Builds the database on first use, so the coupon screen can read it; with
                        // no activity the insert is skipped.
                        activity?.let { GmePayCategoryDataBase.getInstance(it) }?.gmePayCategoryDao()?.insert(data.categoryList)
                    }
                }else{
                    if (msg != "Empty product."){
                        activity?.showNetworkErrorDlg(0, msg)
                    }
                }
            }
        }
    }
}
