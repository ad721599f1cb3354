/*
 * Keeps the state of a three-tab text screen (write, reply and improve) and sends each tab's text
 * and tone settings to the repository, then publishes the outcome as a Resource. Callers either
 * use callAPI, which picks an action from selectedtabIndex, or use write, reply or improve, which
 * first store the text handed over by the fragment. Each private action reads most of its inputs
 * before launching in viewModelScope. Inside the coroutine it posts loading, checks the network,
 * calls the repository and posts success or error to that tab's LiveData. On success it also
 * stores the body in the tab's response field and tracks an analytics event.
 */
package com.ralnomex.ralnomex.ui.main.write

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnomex.ralnomex.MainApplication
import com.ralnomex.ralnomex.repository.MainRepository
import com.ralnomex.ralnomex.utility.NetworkHelper
import com.ralnomex.ralnomex.utility.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class WriteViewModel(
    private val mainRepository: MainRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Chooses the action callAPI runs: 0 is write, 1 is reply and 2 is improve. Any other value,
     * including null, makes callAPI do nothing.
     */
    var selectedtabIndex = MutableLiveData(0)
    /**
     * Passed to checkAndGetFormat, so the values 1 to 4 pick a format and any other value,
     * including the default 0, gives "paragraph".
     */
    var selectedtabWriteIndex = MutableLiveData(0)
    /**
     * A value of 0 sends the page "rewrite" and tracks a "Correct" event. Any other value sends
     * "interpret" and tracks "Interpret".
     */
    var selectedtabImproveIndex = MutableLiveData(0)
    /**
     * These hold the last successful body for each tab. They are set with value inside the
     * coroutine, which runs on the main thread because viewModelScope uses
     * Dispatchers.Main.immediate.
     */
    var selectedtabWriteResponse = MutableLiveData("")
    var selectedtabReplyResponse = MutableLiveData("")
    var selectedtabImproveResponse = MutableLiveData("")
    var writeText = MutableLiveData("")
    var replyText = MutableLiveData("")
    var improveText = MutableLiveData("")
    /**
     * The value "Detect Language" is sent as null for write and reply, so the language is left
     * unset. Improve does not send a language at all.
     */
    var language = MutableLiveData("")
    var context = MutableLiveData("")
    var retry = MutableLiveData<Number>(0)
    var outputText = MutableLiveData("")
    /**
     * Each slider is truncated to an Int and sent as a string, so 2.4f becomes "2" and 2.0f also
     * becomes "2". A null value becomes the text "null", because toString is called on a null
     * Int?.
     */
    var formalWriteToneSlider = MutableLiveData(2.4f)
    var friendlyWriteToneSlider = MutableLiveData(2.0f)
    var pessimisticWriteToneSlider = MutableLiveData(2.4f)

    var formalImproveToneSlider = MutableLiveData(2.4f)
    var friendlyImproveToneSlider = MutableLiveData(2.0f)
    var pessimisticImproveToneSlider = MutableLiveData(2.4f)

    var formalReplyToneSlider = MutableLiveData(2.4f)
    var friendlyReplyToneSlider = MutableLiveData(2.0f)
    var pessimisticReplyToneSlider = MutableLiveData(2.4f)

    /**
     * Observers see loading first, then either success or error, for each request.
     */
    private val _writeResponse = MutableLiveData<Resource<String>>()
    val writeResponse: LiveData<Resource<String>> get() = _writeResponse


    private val _replyResponse = MutableLiveData<Resource<String>>()
    val replyResponse: LiveData<Resource<String>> get() = _replyResponse


    private val _improveResponse = MutableLiveData<Resource<String>>()
    val improveResponse: LiveData<Resource<String>> get() = _improveResponse

    /**
     * The tab's text must already be stored in writeText, replyText or improveText, because the
     * actions read their input only from those fields.
     */
    fun callAPI(authToken: String) {
        if (selectedtabIndex.value == 0) {
            Log.v("OkHttp", "write")
            writeAction(authToken)
        } else if (selectedtabIndex.value == 1) {
            Log.v("OkHttp", "Reply")
            replyAction(authToken)
        } else if (selectedtabIndex.value == 2) {
            Log.v("OkHttp", "Improve")
            improveAction(authToken)
        }
    }

    // The fragment hands over the text it read from the field; each action reads it from here.
    fun write(authToken: String, text: String) { writeText.value = text; writeAction(authToken) }

    /**
     * The context is stored before replyAction runs because the reply coroutine reads
     * context.value rather than taking it as a parameter.
     */
    fun reply(authToken: String, text: String, replyContext: String) {
        replyText.value = text; context.value = replyContext; replyAction(authToken)
    }

    fun improve(authToken: String, text: String) { improveText.value = text; improveAction(authToken) }

    private fun improveAction(
        authToken: String
    ) {
        val textInput = improveText.value.toString()
        // For example, a slider at 3.9f sends "3", because toInt drops the fraction and does not
        // round.
        val formalValue = formalImproveToneSlider.value?.toInt().toString()
        val friendlyValue = friendlyImproveToneSlider.value?.toInt().toString()
        val pessimisticValue = pessimisticImproveToneSlider.value?.toInt().toString()

        val pageInput = if (selectedtabImproveIndex.value == 0) {
            "rewrite"
        } else {
            "interpret"
        }

        viewModelScope.launch {
            _improveResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                // Improve reuses getWrite with the page "rewrite" or "interpret" and passes no
                // language argument. An IOException is caught here and posted as an error, so the
                // coroutine ends without throwing.
                val apiResponse = try { mainRepository.getWrite(
                    textInput,
                    authToken,
                    formalValue,
                    friendlyValue,
                    pessimisticValue,
                    pageInput
                ) } catch (e: IOException) {
                    // A dropped or timed-out connection is an error result, as being offline is.
                    _improveResponse.postValue(Resource.error(e.message ?: "No internet connection", null))
                    return@launch
                }
                if (apiResponse.isSuccessful) {
                    _improveResponse.postValue(Resource.success(apiResponse.body()))

                    // The same body is posted to _improveResponse and also kept here, so the tab
                    // can show it again later without observing the Resource.
                    selectedtabImproveResponse.value = apiResponse.body()

                    // The event name follows the sub-tab index that is current when the response
                    // arrives. The page sent with the request was chosen before the coroutine
                    // launched, so the two can differ if the tab changes in between.
                    if (selectedtabImproveIndex.value == 0) {
                        MainApplication.analytics.track(
                            "Correct", buildJsonObject {
                                put("textInput", textInput)
                                put("textOutput", apiResponse.body())
                                put("informal", formalValue)
                                put("friendly", friendlyValue)
                                put("pessimistic", pessimisticValue)
                                put("page", "Correct")
                            }
                        )
                    } else {
                        MainApplication.analytics.track(
                            "Interpret", buildJsonObject {
                                put("textInput", textInput)
                                put("textOutput", apiResponse.body())
                                put("informal", formalValue)
                                put("friendly", friendlyValue)
                                put("pessimistic", pessimisticValue)
                                put("page", "Interpret")
                            }
                        )
                    }

                } else {
                    // The raw text of the error body becomes the error message shown to observers.
                    _improveResponse.postValue(Resource.error(apiResponse.errorBody()!!.string(), null))

                }
            } else _improveResponse.postValue(Resource.error("No internet connection", null))

        }
    }

    private fun replyAction(
        authToken: String
    ) {
        val textInput = replyText.value.toString()
        val formalValue = formalReplyToneSlider.value?.toInt().toString()
        val friendlyValue = friendlyReplyToneSlider.value?.toInt().toString()
        val pessimisticValue = pessimisticReplyToneSlider.value?.toInt().toString()
        // Passing -1 always falls through to "paragraph", so replies are always requested in
        // paragraph format.
        val pageInput = checkAndGetFormat(-1)
        var emailContextInput: String? = null
        val emailLanguage =
            if (language.value == "Detect Language") null else language.value

        viewModelScope.launch {
            _replyResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                // This is read only after the network check succeeds. An empty context is sent as
                // an empty string, and a null value is sent as the text "null".
                emailContextInput = context.value.toString()
                val apiResponse = try { mainRepository.getReply(
                    textInput,
                    authToken,
                    formalValue,
                    friendlyValue,
                    pessimisticValue,
                    pageInput,
                    emailContextInput,
                    emailLanguage,
                ) } catch (e: IOException) {
                    _replyResponse.postValue(Resource.error(e.message ?: "No internet connection", null))
                    return@launch
                }
                if (apiResponse.isSuccessful) {
                    _replyResponse.postValue(Resource.success(apiResponse.body()))

                    selectedtabReplyResponse.value = apiResponse.body()

                    // The reply event, unlike the write and improve events, carries no page field.
                    MainApplication.analytics.track(
                        "Reply", buildJsonObject {
                            put("textInput", textInput)
                            put("textOutput", apiResponse.body())
                            put("informal", formalValue)
                            put("friendly", friendlyValue)
                            put("pessimistic", pessimisticValue)
                        }
                    )
                } else {
                    _replyResponse.postValue(Resource.error(apiResponse.errorBody()!!.string(), null))

                }
            } else _replyResponse.postValue(Resource.error("No internet connection", null))

        }
    }

    private fun writeAction(
        authToken: String
    ) {
        val textInput = writeText.value.toString()
        val formalValue = formalWriteToneSlider.value?.toInt().toString()
        val friendlyValue = friendlyWriteToneSlider.value?.toInt().toString()
        val pessimisticValue = pessimisticWriteToneSlider.value?.toInt().toString()
        // The format comes from the write sub-tab. For example, index 3 sends "email".
        val pageInput = checkAndGetFormat(selectedtabWriteIndex.value!!)
        val emailLanguage =
            if (language.value == "Detect Language") null else language.value

        viewModelScope.launch {
            _writeResponse.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {

                val apiResponse = try { mainRepository.getWrite(
                    textInput,
                    authToken,
                    formalValue,
                    friendlyValue,
                    pessimisticValue,
                    pageInput,
                    emailLanguage,
                ) } catch (e: IOException) {
                    _writeResponse.postValue(Resource.error(e.message ?: "No internet connection", null))
                    return@launch
                }
                if (apiResponse.isSuccessful) {
                    _writeResponse.postValue(Resource.success(apiResponse.body()))

                    selectedtabWriteResponse.value = apiResponse.body()


                    MainApplication.analytics.track(
                        "Write", buildJsonObject {
                            put("textInput", textInput)
                            put("textOutput", apiResponse.body())
                            put("informal", formalValue)
                            put("friendly", friendlyValue)
                            put("pessimistic", pessimisticValue)
                            // The page recorded here is the format name, such as "bullet_points",
                            // rather than a fixed label like the improve events use.
                            put("page", pageInput)
                        }
                    )

                } else {
                    _writeResponse.postValue(Resource.error(apiResponse.errorBody()!!.string(), null))

                }
            } else _writeResponse.postValue(Resource.error("No internet connection", null))

        }
    }

    /**
     * This maps a tab index to the format name the server expects: 1 gives "bullet_points", 2
     * gives "text_message", 3 gives "email" and 4 gives "article". Every other number, including 0
     * and negative values, falls back to "paragraph".
     */
    fun checkAndGetFormat(value: Int): String {
        return when (value) {
            2 -> "text_message"
            3 -> "email"
            1 -> "bullet_points"
            4 -> "article"
            else -> "paragraph"
        }
    }


}
