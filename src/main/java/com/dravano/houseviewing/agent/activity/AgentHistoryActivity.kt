/*
 * Loads an agent's property history from the server and shows it in a RecyclerView. If the device
 * is online, onCreate shows a loader and getHistory posts an empty parameter map to the history
 * endpoint through VolleyUtils. The JSON reply's propertyList entries become AgenthistoryBean
 * objects in mList, which backs a new AdapterHistory. A reply with error_type 202 shows the server
 * message instead. onResume sets the shared title and registers a Popup receiver once, and
 * onDestroy unregisters that receiver.
 */
package com.dravano.houseviewing.agent.activity

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dravano.houseviewing.R
import com.dravano.houseviewing.agent.AgHomeActivity
import com.dravano.houseviewing.agent.adapter.AdapterHistory
import com.dravano.houseviewing.broadcast.Popup
import com.dravano.houseviewing.databinding.HistoryfragmentBinding
import com.dravano.houseviewing.helper.AppConstant
import com.dravano.houseviewing.helper.DialogBox
import com.dravano.houseviewing.helper.IsNetworkAvailable
import com.dravano.houseviewing.helper.StatusBarcolor
import com.dravano.houseviewing.interfaces.VolleyResponseListener
import com.dravano.houseviewing.model.AgenthistoryBean
import com.dravano.houseviewing.volleymultipart.VolleyUtils
import org.json.JSONObject

class AgentHistoryActivity : AppCompatActivity() {
    /**
     * Set in onCreate before the request starts, because the response callback writes to rv and
     * tvNo through it.
     */
    private lateinit var binding: HistoryfragmentBinding
    private lateinit var adap: AdapterHistory
    /**
     * The same list object is cleared and refilled on each response, then handed to each new
     * adapter.
     */
    private var mList = ArrayList<AgenthistoryBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.historyfragment)
        // When offline, no request is sent, so the list stays empty and only the internet dialog
        // appears.
        if (IsNetworkAvailable.isNetworkAvailable(this)) {
            DialogBox.showLoader(this)
            getHistory()
        } else {
            DialogBox.showInternetDialog(this)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The result arrives later in the listener, so everything that depends on the data happens
     * inside onResponse or onError.
     */
    private fun getHistory() {
        VolleyUtils.POST_METHOD(
            this,
            AppConstant.KEY_AGENT_HISTORY,
            params(),
            object : VolleyResponseListener {
                override fun onResponse(response: Any?) {
                    // The loader is hidden before parsing, so it closes even when parsing fails or
                    // the server reports an error.
                    DialogBox.hide()
                    // Clearing first means a repeated response replaces the earlier items instead
                    // of adding duplicates to them.
                    mList.clear()
                    Log.e("Hsitopry", response.toString())
                    try {
                        val mainobject = JSONObject(response.toString())
                        // optInt returns 0 when error_type is absent, so a reply without that key
                        // goes to the list branch. A 202 reply leaves the adapter untouched.
                        if (mainobject.optInt("error_type")==202){
                            DialogBox.showDialog(this@AgentHistoryActivity,mainobject.optString("message"))
                        }
                        else {
                            // The list is read from the path response.propertyList. If the reply
                            // lacks either key, the exception is caught below and the screen stays
                            // as it was.
                            val containerobject = mainobject.optJSONObject("response")
                            val containerobjectarray = containerobject.optJSONArray("propertyList")
                            // Each array element becomes one bean, so a propertyList of three
                            // objects leaves mList with size 3.
                            for (i in 0 until containerobjectarray.length()) {
                                if (containerobjectarray.length() > 0) {
                                    binding.rv.visibility = View.VISIBLE
                                    binding.tvNo.visibility = View.GONE
                                } else {
                                    binding.rv.visibility = View.GONE
                                    binding.tvNo.visibility = View.VISIBLE
                                }
                                val object1 = containerobjectarray.optJSONObject(i)

                                // optString returns an empty string for a missing key, so no bean
                                // field is ever null.
                                val propertyId = object1.optString("propertyId")
                                val propertyName = object1.optString("propertyName")
                                val propertyDoorNo = object1.optString("propertyDoorNo")
                                val propertyStreetName = object1.optString("propertyStreetName")
                                val propertyLocation = object1.optString("propertyLocation")

                                val propertyPostcode = object1.optString("propertyPostcode")
                                val propertyStatus = object1.optString("propertyStatus")
                                val propertyStatusText = object1.optString("propertyStatusText")
                                val propertyCreatedDate = object1.optString("propertyCreatedDate")

                                val listItem = AgenthistoryBean(
                                    propertyId,
                                    propertyName,
                                    propertyDoorNo,
                                    propertyStreetName,
                                    propertyLocation,
                                    propertyPostcode,
                                    propertyStatus,
                                    propertyStatusText,
                                    propertyCreatedDate
                                )

                                mList.add(listItem)
                            }
                            Log.e("Proo", mList.size.toString())

                            // A new adapter is built on every successful response, always wrapping
                            // the current contents of mList.
                            adap = AdapterHistory(mList)
                            binding.rv.adapter = adap

                            adap.notifyDataSetChanged()

                        }
                    } catch (e: Exception) {

                    }
                }

                // Network or request failures close the loader and show the given message in a
                // dialog.
                override fun onError(message: String?) {
                    DialogBox.hide()
                    DialogBox.showDialog(this@AgentHistoryActivity, message)
                }


            }

        )

    }

    /**
     * The history request sends no form fields, because this map is always empty.
     */
    private fun params(): MutableMap<String, String> {
        return HashMap()
    }

    override fun onResume() {
        super.onResume()
        // Writes to the title view that AgHomeActivity holds statically, so that view must already
        // exist when this screen resumes.
        AgHomeActivity.tvTitle.text = "History"
        StatusBarcolor.setStatusbarColor(this)
        val intentFilter = IntentFilter("my.action.string")
        // The Popup for "my.action.string" is registered on the first resume only, and only
        // broadcasts from inside the app reach it.
        if (!::popup.isInitialized) {
            popup = Popup()
            ContextCompat.registerReceiver(this, popup, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

    }

    /**
     * Created only in onResume. The try in onDestroy also covers the case where onResume never ran
     * and reading popup would throw.
     */
    private lateinit var popup: Popup
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(popup)
        } catch (e: Exception) {

        }
    }

}
