/*
 * Runs a chat screen that sends each question, with a system prompt, to a streaming
 * chat-completion endpoint and grows the answer row as text arrives. A question adds two rows to
 * chatList, then getContent starts streamResponse on an IO coroutine, whose callbacks hop to the
 * main thread to edit the last row and to show the input bar again on completion or error. The
 * input bar's visibility doubles as a busy flag: it is hidden while an answer streams, and copy,
 * re-ask and preset picks do nothing until it is back. When the screen opens and after some
 * completed answers, showJudgeAd loads an interstitial or rewarded ad from server config, and
 * showAgain reports each counted impression, whose reply can ask for one more ad.
 */
package com.lormetix.wukongai.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.anythink.core.api.ATAdInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lormetix.wukongai.R
import com.lormetix.wukongai.activity.adpter.ChatAction
import com.lormetix.wukongai.activity.adpter.ChatAdapter
import com.lormetix.wukongai.activity.adpter.ChatDialogAdapter
import com.lormetix.wukongai.activity.model.ChatModel
import com.lormetix.wukongai.activity.model.MainSmartItemSmallModel
import com.lormetix.wukongai.api.AdApi
import com.lormetix.wukongai.api.ChatApi
import com.lormetix.wukongai.api.ChatMessage
import com.lormetix.wukongai.api.ChatRequest
import com.lormetix.wukongai.api.StreamResponse
import com.lormetix.wukongai.api.adViewModel
import com.lormetix.wukongai.api.adViewParams
import com.lormetix.wukongai.common.base.nav.MyLoading
import com.lormetix.wukongai.common.utils.InterstitialAdUtils
import com.lormetix.wukongai.common.utils.RewardedVideoAdUtils
import com.lormetix.wukongai.databinding.ActivityChatBinding
import com.lormetix.wukongai.manager.AdListModel
import com.lormetix.wukongai.manager.AdSdkManager
import com.lormetix.wukongai.manager.UserManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.EOFException

class ChatActivity : AppCompatActivity() {

    lateinit var binding: ActivityChatBinding
    lateinit var chatAdapter: ChatAdapter
    /**
     * Rows passed to chatAdapter; code here changes the list and then announces each change with a
     * notify call on the main thread.
     */
    var chatList: MutableList<ChatModel> = mutableListOf()
    private var title: String = "聊天"
    private var chatType: String = ""

    /**
     * Question text for chatType "1", and the latest preset pick for chatType "2".
     */
    private var case: String = ""
    /**
     * System prompt sent as the first message of every request; it falls back to
     * UserManager.chatModelAssistant when the extra is empty.
     */
    private var agent_content: String = UserManager.chatModelAssistant
    private var modelList: List<MainSmartItemSmallModel> = mutableListOf()
    /**
     * Keyboard height last seen by the layout listener, 0 while the keyboard counts as closed; it
     * limits scrolling to once per change of height.
     */
    private var lastKeyboardHeight = 0

    @Volatile private var shouldStopStreaming = false

    /**
     * Raises the stop flag before leaving, so an answer still streaming is dropped without calling
     * its callbacks.
     */
    override fun onBackPressed() {
        shouldStopStreaming = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar's back button takes the same path as the system back press: raise the stop
        // flag, then finish.
        binding.customToolbar.setOnBackClickListener {
            shouldStopStreaming = true
            finish()
        }
        // After the toolbar background is cleared, change animations are switched off so each
        // per-chunk notifyItemChanged redraws the answer row in place rather than cross-fading it.
        binding.customToolbar.setLlBgColor(ContextCompat.getColor(this, R.color.clear))
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Treats the keyboard as open when the gap between the visible frame's bottom and the root
        // height is above 15% of that height. E.g. root 2000 px and rect.bottom 1200 give 800 >
        // 300, so if 800 differs from the stored height the list scrolls to its end; a 100 px gap
        // stays below 300 and only resets the stored height to 0.
        binding.main.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.main.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.main.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > screenHeight * 0.15) {
                if (keypadHeight != lastKeyboardHeight) {
                    lastKeyboardHeight = keypadHeight
                    scrollBottom()
                }
            } else if (lastKeyboardHeight != 0) {
                lastKeyboardHeight = 0
            }
        }

        // Any non-empty text, spaces included, is sent. The box is cleared and the input bar
        // hidden before the question and answer rows are added and announced, so getContent's
        // callbacks find the answer row last.
        binding.btSend.setOnClickListener {
            val content = binding.editText.text.toString()
            if (content.isNotEmpty()) {
                binding.editText.setText("")
                binding.inputLayout.visibility = View.INVISIBLE
                val startPosition = chatList.size
                chatList.add(ChatModel(0, content, "", 0))
                chatList.add(ChatModel(1, "", content, 0))
                chatAdapter.notifyItemRangeInserted(startPosition, 2)
                scrollBottom()
                getContent(content, agent_content)
                //隐藏键盘
                hiddenKey()
            } else {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show()
            }
        }

        // Row actions from chatAdapter, honoured only while the input bar is visible, that is
        // while no answer is streaming. COPY puts the row's content on the clipboard; ANSWER asks
        // the row's stored question again as a new pair, taking the same steps as the send button;
        // other actions are ignored.
        chatAdapter = ChatAdapter(chatList) { chatItem, action ->
            if (binding.inputLayout.visibility == View.VISIBLE) {
                when (action) {
                    ChatAction.COPY -> {
                        val clipboard =
                            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(
                            ClipData.newPlainText(
                                "",
                                chatItem.content // 使用当前项的内容
                            )
                        )
                        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
                    }

                    ChatAction.ANSWER -> {

                        val content = chatItem.question
                        binding.inputLayout.visibility = View.INVISIBLE
                        val startPosition = chatList.size
                        chatList.add(ChatModel(0, content, "", 0))
                        chatList.add(ChatModel(1, "", content, 0))
                        chatAdapter.notifyItemRangeInserted(startPosition, 2)
                        scrollBottom()
                        getContent(content, agent_content)
                        //隐藏键盘
                        hiddenKey()
                    }

                    else -> {}
                }
            }

        }
        binding.recyclerView.adapter = chatAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        chatType = intent.getStringExtra("chatType").toString()
        case = intent.getStringExtra("case").toString()
        agent_content = intent.getStringExtra("agent_content").toString()
        title = intent.getStringExtra("title").toString()
        if (title.isNotEmpty()) {
            binding.customToolbar.setTitle(title)
        }
        if (agent_content.isEmpty()) {
            agent_content = UserManager.chatModelAssistant
        }
        // "1" asks case at once, "2" shows preset questions to pick from, and any other value
        // waits for typed input.
        if (chatType == "1") {
            // The list is still empty here, so the question and answer rows for case land at
            // positions 0 and 1 and the insert is announced from 0 before the answer starts
            // streaming.
            binding.inputLayout.visibility = View.INVISIBLE
            chatList.add(ChatModel(0, case, "", 0))
            chatList.add(ChatModel(1, "", case, 0))
            chatAdapter.notifyItemRangeInserted(0, 2)
            binding.recyclerView.scrollToPosition(chatList.size - 1)
            getContent(case, agent_content)
        } else if (chatType == "2") {
            // Preset questions arrive as a JSON array in the modelList extra; the TypeToken keeps
            // the list's element type, which a plain class literal would lose to erasure.
            val stringExtra = intent.getStringExtra("modelList")
            val type = object : TypeToken<List<MainSmartItemSmallModel>>() {}.type
            modelList = Gson().fromJson(stringExtra, type)
            binding.questionLl.visibility = View.VISIBLE
            binding.questionRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.questionRecyclerView.adapter = ChatDialogAdapter(modelList) {
                println("点击了" + it.case_name)
                // Like copy and re-answer, a pick waits while a typed question's answer streams.
                if (binding.inputLayout.visibility != View.VISIBLE) return@ChatDialogAdapter
                // The picked case_name becomes case and is asked with the same system prompt as
                // typed questions.
                case = it.case_name
                binding.questionLl.visibility = View.GONE
                binding.inputLayout.visibility = View.INVISIBLE
                chatList.add(ChatModel(0, case, "", 0))
                chatList.add(ChatModel(1, "", case, 0))
                // A typed question may come first, so the pair is announced at the end of the list;
                // the preset list is hidden after the first pick.
                chatAdapter.notifyItemRangeInserted(chatList.size - 2, 2)
                binding.recyclerView.scrollToPosition(chatList.size - 1)
                getContent(case, agent_content)
            }
        }
        // Checks the chat_ad slot once when the screen opens; onComplete checks it again after
        // some answers.
        showJudgeAd("chat_ad")
    }


    /**
     * Builds a two-message request, the system prompt under UserManager.chatModelRole and the
     * question as "user", and streams it on a new IO coroutine. That coroutine is not bound to the
     * activity's lifecycle; apart from errors, only shouldStopStreaming ends it early. The
     * callbacks set the answer row's contentType to 1 while text arrives, 2 when done and 3 on
     * error.
     */
    private fun getContent(questionText: String, systemContent: String = UserManager.chatModelAssistant) {
        CoroutineScope(Dispatchers.IO).launch {
            val apiKey = UserManager.configModel.chatModelKey
            val messages = listOf(
                ChatMessage(UserManager.chatModelRole, systemContent),
                ChatMessage("user", questionText)
            )
            val request = ChatRequest(model = UserManager.chatModel, messages = messages, stream = true)
            // These callbacks run on the IO thread and always edit the last item, which must be
            // the empty answer row added just before getContent. The list is changed and redrawn
            // on the main thread, in the order the chunks arrive.
            streamResponse(apiKey, request,
                onChunkReceived = { contentChunk ->
                    runOnUiThread {
                        chatList[chatList.size - 1].contentType = 1
                        // Each chunk is appended to the text so far, e.g. "Hel" then "lo" shows
                        // "Hello".
                        chatList[chatList.size - 1].content += contentChunk
                        chatAdapter.notifyItemChanged(chatList.size - 1)
                        scrollBottom()
                    }
                },
                onError = {
                    runOnUiThread {
                        // Text already received stays in the row; only its state moves to 3 and
                        // the input bar returns so the user can go on.
                        chatList[chatList.size - 1].contentType = 3
                        binding.inputLayout.visibility = View.VISIBLE
                        chatAdapter.notifyItemChanged(chatList.size - 1)
                        scrollBottom()
                    }
                },
                onComplete = {
                    runOnUiThread {
                        binding.inputLayout.visibility = View.VISIBLE
                        chatList[chatList.size - 1].contentType = 2
                        chatAdapter.notifyItemChanged(chatList.size - 1)
                        scrollBottom()
                        // Each exchange adds two rows, so the size is a multiple of 4 after every
                        // second answer: two exchanges give 4 rows (ad check), three give 6
                        // (none), four give 8 (ad check). An answer that ends in error checks
                        // nothing.
                        if (chatList.size > 0 && chatList.size % 4 == 0) {
                            showJudgeAd("chat_ad")
                        }
                    }
                }
            )
        }
    }

    /**
     * Picks the endpoint by chatModelType, 0 for the Ali call and any other value for the Baidu
     * call, both with a Bearer header, then reads the body as server-sent-event lines. Every
     * callback runs on the calling IO thread, so the callers themselves switch to the main thread.
     */
    private suspend fun streamResponse(
        apiKey: String,
        request: ChatRequest,
        onChunkReceived: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit
    ) {
        try {
            val responseBody = if (UserManager.configModel.chatModelType == 0) {
                ChatApi.create().chatAliCompletionStream(
                    "Bearer $apiKey",
                    request.copy(stream = true)
                )
            } else {
                ChatApi.create().chatBaiduCompletionStream(
                    "Bearer $apiKey",
                    request.copy(stream = true)
                )
            }

            // use closes the body and its source on every way out of the loop: done, stopped, or a
            // thrown error.
            responseBody.use { body ->
                body.source().use { bufferedSource ->
                    while (!shouldStopStreaming) {
                        // A null line means the body ended before its terminator: that is an
                        // error, so the input comes back. Stopping on back calls neither callback.
                        val line = bufferedSource.readUtf8Line() ?: throw EOFException("stream ended with no terminator")
                        // Only "data:" lines carry payload, so blank separators and other fields
                        // are skipped. For "data: {...}" the text after the prefix is trimmed
                        // before use, and "data: [DONE]" ends the stream as a success.
                        if (!line.startsWith("data:")) continue
                        val dataContent = line.substringAfter("data:").trim()
                        if (dataContent == "[DONE]") {
                            onComplete()
                            break
                        }
                        if (dataContent.isNotEmpty()) {
                            try {
                                // Both providers' chunks are parsed into StreamResponse: type 0
                                // reads the first choice's delta content, type 1 reads result and
                                // ends on is_end, with no need for a [DONE] line. Empty pieces are
                                // not passed on.
                                val jsonChunk = Gson().fromJson(dataContent, StreamResponse::class.java)
                                if (UserManager.configModel.chatModelType == 0) {
                                    val content = jsonChunk.choices.firstOrNull()?.delta?.content
                                    if (!content.isNullOrEmpty()) {
                                        onChunkReceived(content)
                                    }
                                } else if (UserManager.configModel.chatModelType == 1){
                                    if (jsonChunk.is_end){
                                        onComplete()
                                        break
                                    }else{
                                        if (!jsonChunk.result.isNullOrEmpty()) {
                                            onChunkReceived(jsonChunk.result)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // A chunk that fails to parse reports an error and stops reading;
                                // text already shown stays in the row.
                                onError(e)
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures of the request itself and a body that ends early.
            onError(e)
        }
    }

    /**
     * Scrolls to the end of the list; callers announce their own inserts and changes first. An index
     * past the last row is clamped by RecyclerView, and an empty list does not scroll.
     */
    fun scrollBottom() {
        binding.recyclerView.smartScrollToBottom(chatList.size)
    }

    /**
     * Hides the keyboard after 100 ms, posted on the decor view and using the window's token, so
     * it needs no reference to the focused view.
     */
    private fun hiddenKey() {
        window.decorView.postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }, 100)
    }

    /**
     * On each touch-down while an EditText has focus, a touch inside the chat list's visible area
     * clears that focus and hides the keyboard. The event is still dispatched as usual, so taps on
     * list rows keep working.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                binding.recyclerView.getGlobalVisibleRect(outRect)
                if (outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // --------------------------- 广告相关 ---------------------------
    private var adListModel: AdListModel? = null
    /**
     * Replaced by a new instance on each showJudgeAd call for an interstitial slot.
     */
    private lateinit var interstitialAdUtils: InterstitialAdUtils
    /**
     * Allows one automatic reload per run of failures: the first failed or not-ready load reloads
     * and sets this, later ones only close the loading dialog; a shown or finished ad clears it.
     */
    private var isAdFirstFail = false
    /**
     * Server reply from the latest impression report; a count above 0 asks for another ad after
     * the current one finishes. Cleared just before each report.
     */
    private var nowAdViewModel: adViewModel? = null
    /**
     * Impressions counted on this screen, sent with each report; the first report sends 1.
     */
    private var adShowCount = 0
    /**
     * Reads the slot's config and stores it for showAgain; nothing loads unless it exists with
     * status 1 and adType is "interstitial" or "rewardedVideo". The matching helper is created,
     * loading starts, and its listener shows the ad once it is ready.
     */
    fun showJudgeAd(adPosition: String) {
        val adModel = AdSdkManager.getAdModel(adPosition)
        adListModel = adModel
        if (adModel == null) return
        if (adModel.status == 1) {
            if (adModel.adType == "interstitial") {
                // 插屏广告
                val adId = adModel.adId
                interstitialAdUtils = InterstitialAdUtils(adId, this, this)
                interstitialAdUtils.loadAd()
                interstitialAdUtils.setAdEventListener(object :
                    InterstitialAdUtils.AdEventListener {
                    // A finished load shows the ad if it is ready; otherwise only the first miss
                    // reloads.
                    override fun interstitialFinishLoadingAD() {
                        MyLoading.closeDialog()
                        if (interstitialAdUtils.isAdReady) {
                            interstitialAdUtils.showAd()
                        } else {
                            if (!isAdFirstFail)
                                interstitialAdUtils.loadAd()
                            isAdFirstFail = true
                        }
                    }

                    // An interstitial counts as an impression when shown: the old reply is
                    // cleared, the count goes up and its revenue data goes to showAgain.
                    override fun interstitialFinishLoadingShow(atAdInfo: ATAdInfo?) {
                        isAdFirstFail = false
                        nowAdViewModel = null
                        if (atAdInfo != null) {
                            adShowCount++
                            showAgain(
                                atAdInfo.publisherRevenue,
                                atAdInfo.isHeaderBiddingAdsource,
                                atAdInfo.networkName,
                                atAdInfo.ecpm
                            )
                            //广告展示成功
                        }


                    }

                    // When the ad finishes, a reload happens only if the last report's reply asked
                    // for more; if that reply has not arrived yet, nowAdViewModel is still null
                    // and nothing reloads. A reload that succeeds is shown by
                    // interstitialFinishLoadingAD.
                    override fun interstitialFinishExtra(atAdInfo: ATAdInfo?) {
                        isAdFirstFail = false
                        if (nowAdViewModel != null) {
                            if (nowAdViewModel!!.count > 0) {
                                //需再请求一次
                                interstitialAdUtils.loadAd()
                            }
                        }
                    }

                    // Closes the loading dialog and reloads only on the first failure in a row.
                    override fun interstitialFailed(errorCode: String?, atAdInfo: ATAdInfo?) {
                        MyLoading.closeDialog()
                        if (!isAdFirstFail)
                            interstitialAdUtils.loadAd()
                        isAdFirstFail = true
                    }
                })
            } else if (adModel.adType == "rewardedVideo") {
                // 激励视频广告
                val adId = adModel.adId
                rewardedVideoAdUtils = RewardedVideoAdUtils(adId, this, this)
                rewardedVideoAdUtils.loadAd()
                rewardedVideoAdUtils.setAdEventListener(object :
                    RewardedVideoAdUtils.AdEventListener {
                    // Same rule as the interstitial: show if ready, else reload once.
                    override fun rewardFinishLoadingAD() {
                        MyLoading.closeDialog()

                        if (rewardedVideoAdUtils.isAdReady) {
                            rewardedVideoAdUtils.showAd()
                        } else {
                            if (!isAdFirstFail)
                                rewardedVideoAdUtils.loadAd()
                            isAdFirstFail = true
                        }
                    }

                    // For rewarded video, showing only resets the retry flag; the impression is
                    // counted and reported when the reward is granted.
                    override fun rewardFinishLoadingShow(atAdInfo: ATAdInfo?) {
                        isAdFirstFail = false
                    }

                    // Reloads after the video ends only if the latest report's reply has a count
                    // above 0.
                    override fun rewardFinishExtra(atAdInfo: ATAdInfo?) {
                        isAdFirstFail = false
                        if (nowAdViewModel != null) {
                            if (nowAdViewModel!!.count > 0) {
                                //需再请求一次
                                rewardedVideoAdUtils.loadAd()
                            }
                        }
                    }

                    // The reward is the counted impression for this ad type: clear the old reply,
                    // count it and report it.
                    override fun rewardOnReward(atAdInfo: ATAdInfo?) {
                        nowAdViewModel = null
                        if (atAdInfo != null) {
                            adShowCount++
                            showAgain(
                                atAdInfo.publisherRevenue,
                                atAdInfo.isHeaderBiddingAdsource,
                                atAdInfo.networkName,
                                atAdInfo.ecpm
                            )
                        }

                    }

                    // Closes the loading dialog and reloads only on the first failure in a row.
                    override fun rewardFailed(errorCode: String?, atAdInfo: ATAdInfo?) {
                        MyLoading.closeDialog()
                        if (!isAdFirstFail)
                            rewardedVideoAdUtils.loadAd()
                        isAdFirstFail = true
                    }
                })

            }
        }
    }

    /**
     * Set only in the rewarded branch of showJudgeAd; its own listener is the only reader.
     */
    private lateinit var rewardedVideoAdUtils: RewardedVideoAdUtils

    /**
     * Called from ad callbacks on the main thread just after adShowCount is incremented, so the
     * report carries the new count.
     */
    private fun showAgain(
        price: Double,
        isHeaderBidding: Int,
        networkName: String,
        ecpm: Double
    ) {
        // Reports the impression and keeps the server's reply in nowAdViewModel. Price is sent
        // with six decimals and eCPM with two, e.g. 0.5 becomes "0.500000" and 12.3 becomes
        // "12.30". String.format takes the decimal separator from the default locale.
        // A failed report leaves nowAdViewModel null, so no further ad is asked for.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // adListModel is the config stored by the latest showJudgeAd call, which was
                // non-null for an ad to load at all.
                val response = AdApi.instance.getAdView(
                    adViewParams(
                        adListModel!!.id,
                        String.format("%.6f", price),
                        adShowCount,
                        isHeaderBidding,
                        networkName,
                        String.format("%.2f", ecpm)
                    )
                )
                if (response.isSuccessful && response.body()?.status == 200) {
                    // The reply's data is written back to JSON and read as adViewModel, so its
                    // fields map by name.
                    nowAdViewModel =
                        Gson().fromJson(Gson().toJson(response.body()?.data), adViewModel::class.java)
                }
            } catch (e: Exception) {
                // Report failures are only printed; the ad flow goes on without a reply.
                println("广告上报异常: ${e.message}")
            }

        }
    }

}
