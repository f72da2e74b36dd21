/*
 * Shows a three-tab home screen of AI dialogs, assistants and agents, and puts an ad in front of
 * every jump to ChatActivity. In onCreate the adapters are built around mutable lists, and three
 * requests then run one after another on an IO coroutine; each posts its parsed list back to the
 * main thread. Tapping an item builds an Intent, parks it in nowIntent and calls
 * showJudgeAd("jump_ad"). The ad callbacks later call jumpActivity, which starts the parked intent
 * once. The listeners share adListModel, nowAdViewModel, adShowCount and isAdFirstFail, which
 * decide between retry, another ad and navigation.
 */
package com.lormetix.wukongai

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.core.api.ATAdInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.smtt.sdk.QbSdk
import com.lormetix.wukongai.activity.ChatActivity
import com.lormetix.wukongai.activity.adpter.MainDialogAdapter
import com.lormetix.wukongai.activity.adpter.MainHelpAdapter
import com.lormetix.wukongai.activity.adpter.MainSmartAdapter
import com.lormetix.wukongai.activity.adpter.MainTopHelpMenuAdapter
import com.lormetix.wukongai.activity.adpter.MainTopSmartMenuAdapter
import com.lormetix.wukongai.activity.model.MainHelpItemModel
import com.lormetix.wukongai.activity.model.MainHelpModel
import com.lormetix.wukongai.activity.model.MainSmartItemModel
import com.lormetix.wukongai.activity.model.MainSmartModel
import com.lormetix.wukongai.activity.set.SettingActivity
import com.lormetix.wukongai.api.AdApi
import com.lormetix.wukongai.api.MainApi
import com.lormetix.wukongai.api.adViewModel
import com.lormetix.wukongai.api.adViewParams
import com.lormetix.wukongai.common.base.nav.MyLoading
import com.lormetix.wukongai.common.constants.NormalConstants
import com.lormetix.wukongai.common.utils.InterstitialAdUtils
import com.lormetix.wukongai.common.utils.MessageAdUtils
import com.lormetix.wukongai.common.utils.RewardedVideoAdUtils
import com.lormetix.wukongai.databinding.ActivityMainBinding
import com.lormetix.wukongai.databinding.CustomButtonActivityBinding
import com.lormetix.wukongai.manager.AdListModel
import com.lormetix.wukongai.manager.AdSdkManager
import com.lormetix.wukongai.manager.ServiceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Each item tap routes through showJudgeAd before navigating, so a chat screen opens only from
 * jumpActivity.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var menuHelpAdapter: MainTopHelpMenuAdapter
    lateinit var mainHelpAdapter: MainHelpAdapter
    lateinit var menuSmartAdapter: MainTopSmartMenuAdapter
    lateinit var mainSmartAdapter: MainSmartAdapter
    /**
     * getList(1) clears and refills this same list and then calls notifyDataSetChanged, instead of
     * handing MainDialogAdapter a new list.
     */
    val duihuaList = mutableListOf<MainHelpItemModel>()
    val helpList = mutableListOf<MainHelpModel>()
    /**
     * Replaced by the selected menu group's list, both on a menu tap and after loading, and then
     * passed to mainHelpAdapter.updateData.
     */
    var helpItemList = listOf<MainHelpItemModel>()
    val smartList = mutableListOf<MainSmartModel>()
    var smartItemList = listOf<MainSmartItemModel>()
    /**
     * A pending navigation set by item taps. jumpActivity starts it and resets it to null, so it
     * opens at most once however many ad callbacks reach jumpActivity.
     */
    private var nowIntent: Intent? = null
    /**
     * Overwritten by every showJudgeAd call, so ad listeners made for an earlier position read the
     * model of the most recent position when they fire.
     */
    private var adListModel: AdListModel? = null
    /**
     * The parsed reply of the last showAgain report. A count above 0 makes the close callback load
     * another ad instead of opening the pending screen, and the show callbacks clear it.
     */
    private var nowAdViewModel: adViewModel? = null
    /**
     * Goes up by one per reported show and is sent with each report. Nothing in this class resets
     * it.
     */
    private var adShowCount = 0
    /**
     * Allows one retry per failure chain. The first failure sees false, reloads and sets true; the
     * next failure sees true and navigates. A show or a close sets it back to false.
     */
    private var isAdFirstFail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //进行 X5内核 初始化
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {

            }

            override fun onViewInitFinished(isX5: Boolean) {

            }
        })

        // The ad list is requested before any showJudgeAd lookup. When getAdModel returns null for
        // a position, showJudgeAd falls through to jumpActivity, which does nothing while
        // nowIntent is null.
        AdSdkManager.getAdList()

        //启动ai入口
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //适配全面屏
        (binding.buttonContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Margins in LayoutParams are pixels. For example, a 72 px status bar gives the
            // buttons an 87 px top margin.
            topMargin = NormalConstants.getStatusBarHeightUsingInsets(this@MainActivity) + 15
        }.run {
            // Assigning layoutParams back through the setter makes the view lay itself out again
            // with the changed margin.
            binding.buttonContainer.layoutParams = this
        }
        (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Keeps the lists 30 px above the bottom safe area. For example, a 48 px inset gives a
            // 78 px margin.
            bottomMargin =
                NormalConstants.getBottomSafeAreaHeight(this@MainActivity) + 30
        }.run {
            binding.contentContainer.layoutParams = this
        }

        // Sets the icon and label for each tab, with a transparent background, before any tab is
        // marked as selected.
        setTopButtonContent(binding.button1, R.mipmap.main_aidialog, "AI对话")
        setTopButtonContent(binding.button2, R.mipmap.main_aihelp, "助理")
        setTopButtonContent(binding.button3, R.mipmap.main_aizhineng, "智能体")

        // setTopButtonContentSelect hides every underline and container, so the caller has to show
        // the chosen tab's own pair afterwards, as here and in each click handler.
        setTopButtonContentSelect(binding.button1)
        binding.topLine1.lineBg.visibility = VISIBLE
        binding.duihuaContainer.visibility = VISIBLE

        binding.navRightImage.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        // A tab switch also asks for index_ad. Any fallback to jumpActivity only navigates if an
        // earlier item tap left an intent pending.
        binding.button1.buttonBg.setOnClickListener {
            setTopButtonContentSelect(binding.button1)
            binding.topLine1.lineBg.visibility = VISIBLE
            binding.duihuaContainer.visibility = VISIBLE

            showJudgeAd("index_ad")
        }

        binding.button2.buttonBg.setOnClickListener {
            setTopButtonContentSelect(binding.button2)
            binding.topLine2.lineBg.visibility = VISIBLE
            binding.zhuliContainer.visibility = VISIBLE

            showJudgeAd("index_ad")
        }

        binding.button3.buttonBg.setOnClickListener {
            setTopButtonContentSelect(binding.button3)
            binding.topLine3.lineBg.visibility = VISIBLE
            binding.zhinengContainer.visibility = VISIBLE

            showJudgeAd("index_ad")
        }

        //加载AI对话列表
        binding.duihuaRecyclerView.layoutManager = LinearLayoutManager(this)
        // A dialog item always opens ChatActivity with chatType "1". The intent is only stored
        // here, and the jump_ad flow decides when it starts.
        val adapter = MainDialogAdapter(duihuaList) {
            println("点击了" + it.title)
            val intent = Intent(this, ChatActivity::class.java).apply {
                putExtra("title", it.title)
                putExtra("chatType", "1")
                putExtra("case", it.case)
                putExtra("agent_content", it.agent_content)
            }
            nowIntent = intent
            showJudgeAd("jump_ad")
        }
        binding.duihuaRecyclerView.adapter = adapter

        //AI对话 刷新
        binding.duihuaRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        // Pulling down only ends the refresh animation; the list is not fetched again.
        binding.duihuaRefreshLayout.setOnRefreshListener {
            CoroutineScope(Dispatchers.Main).launch {
                binding.duihuaRefreshLayout.finishRefresh()
            }
        }

        //初始化AI助理列表
        val menuHelpAdapterLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.helpMenuRecyclerView.layoutManager = menuHelpAdapterLayoutManager
        // Clears isSelect on every group, marks the tapped one and pushes the same helpList back
        // to the menu adapter. mainHelpAdapter is assigned further down, but this lambda runs only
        // on a tap, after onCreate has finished.
        menuHelpAdapter = MainTopHelpMenuAdapter(helpList) {
            println("点击了" + it.name)
            for (item in helpList) {
                item.isSelect = false
            }
            it.isSelect = true
            menuHelpAdapter.updateData(helpList)
            helpItemList = it.list
            mainHelpAdapter.updateData(helpItemList)
        }
        binding.helpMenuRecyclerView.adapter = menuHelpAdapter

        //初始化下方助理列表
        binding.helpRecyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with the empty helpItemList; getList(2) later supplies the first group's items
        // through updateData.
        mainHelpAdapter = MainHelpAdapter(helpItemList, this) {
            println("点击了" + it.title)
            val intent = Intent(this, ChatActivity::class.java).apply {
                putExtra("title", it.title)
                putExtra("chatType", "1")
                putExtra("case", it.case)
                putExtra("agent_content", it.agent_content)
            }
            nowIntent = intent
            showJudgeAd("jump_ad")
        }
        binding.helpRecyclerView.adapter = mainHelpAdapter

        //AI助理 刷新
        binding.helpRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        // Stops the animation without reloading. getList(2) also turns pull-to-refresh off once
        // help data arrives.
        binding.helpRefreshLayout.setOnRefreshListener {
            CoroutineScope(Dispatchers.Main).launch {
                binding.helpRefreshLayout.finishRefresh()
            }
        }

        //初始化智能体列表
        val menuSmartAdapterLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.smartMenuRecyclerView.layoutManager = menuSmartAdapterLayoutManager
        // Same select-one logic as the help menu: only the tapped group keeps isSelect true, and
        // its list becomes smartItemList.
        menuSmartAdapter = MainTopSmartMenuAdapter(smartList) {
            println("点击了" + it.name)
            for (item in smartList) {
                item.isSelect = false
            }
            it.isSelect = true
            menuSmartAdapter.updateData(smartList)
            smartItemList = it.list
            mainSmartAdapter.updateData(smartItemList)
        }
        binding.smartMenuRecyclerView.adapter = menuSmartAdapter

        //初始化下方智能体列表
        binding.smartRecyclerView.layoutManager = LinearLayoutManager(this)
        // The size of case_list picks the chat mode. With 0 entries, chatType is "1" and case is
        // the intro. With 1 entry, chatType is "1" and case is that entry's case_name. With 3
        // entries, chatType is "2" and all three go into modelList.
        mainSmartAdapter = MainSmartAdapter(smartItemList) {
            println("点击了" + it.title)

            val intent = Intent(this, ChatActivity::class.java).apply {
                putExtra("title", it.title)
                if (it.case_list.isEmpty()) {
                    putExtra("chatType", "1")
                    putExtra("case", it.intro)
                } else if (it.case_list.size == 1) {
                    putExtra("chatType", "1")
                    putExtra("case", it.case_list[0].case_name)
                } else {
                    // The list travels as one JSON string extra, so the receiver has to parse it
                    // back with Gson.
                    val modelList = Gson().toJson(it.case_list)
                    putExtra("chatType", "2")
                    putExtra("modelList", modelList)
                }
                putExtra("agent_content", it.agent_content)
            }
            nowIntent = intent
            showJudgeAd("jump_ad")
        }
        binding.smartRecyclerView.adapter = mainSmartAdapter

        //智能体 刷新
        binding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        // Same as the other tabs: the animation ends without a reload, and getList(3) disables
        // refresh once data arrives.
        binding.smartRefreshLayout.setOnRefreshListener {
            CoroutineScope(Dispatchers.Main).launch {
                binding.smartRefreshLayout.finishRefresh()
            }
        }

        //获取列表
        CoroutineScope(Dispatchers.IO).launch {
            // getList is suspend, so the three requests run in sequence (dialogs, then help, then
            // agents) on this IO coroutine. Each one posts its own UI update to Main.
            getList(1)
            getList(2)
            getList(3)
        }

        //信息流广告
        showJudgeAd("message_ad")
        //首页广告 (last, so that its report carries the index_ad id)
        showJudgeAd("index_ad")
    }

    /**
     * Fills one tab button with its icon and label and clears its background; the selection
     * styling is applied separately.
     */
    private fun setTopButtonContent(topBinding: CustomButtonActivityBinding, imageId: Int, name: String) {
        //设置图标
        topBinding.buttonImage.setImageResource(imageId)
        //设置文字
        topBinding.buttonText.text = name
        topBinding.buttonBg.background = ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Resets all three tabs to the unselected look, with a transparent background, hidden
     * underline, hidden container and default text color. It then highlights only the given
     * button. Showing the matching underline and container is left to the caller.
     */
    private fun setTopButtonContentSelect(topBinding: CustomButtonActivityBinding) {
        //设置背景
        binding.button1.buttonBg.background = ColorDrawable(Color.TRANSPARENT)
        binding.button2.buttonBg.background = ColorDrawable(Color.TRANSPARENT)
        binding.button3.buttonBg.background = ColorDrawable(Color.TRANSPARENT)

        //隐藏底线
        binding.topLine1.lineBg.visibility = INVISIBLE
        binding.topLine2.lineBg.visibility = INVISIBLE
        binding.topLine3.lineBg.visibility = INVISIBLE

        //隐藏列表
        binding.duihuaContainer.visibility = INVISIBLE
        binding.zhuliContainer.visibility = INVISIBLE
        binding.zhinengContainer.visibility = INVISIBLE

        //恢复字体
        binding.button1.buttonText.setTextColor(ContextCompat.getColor(this, R.color.FF465160))
        binding.button2.buttonText.setTextColor(ContextCompat.getColor(this, R.color.FF465160))
        binding.button3.buttonText.setTextColor(ContextCompat.getColor(this, R.color.FF465160))
        //设置背景
        val drawable = ContextCompat.getDrawable(this, R.drawable.rounded_bg)
        // rounded_bg together with main_color marks the selected tab; every other tab keeps the
        // FF465160 text color set above.
        topBinding.buttonBg.background = drawable
        //设置字体
        topBinding.buttonText.setTextColor(ContextCompat.getColor(this, R.color.main_color))
    }

    /////////////////////////////////// 广告
    private fun jumpActivity() {
        // Does nothing when nothing is pending. Clearing after starting means a close callback and
        // a fail callback in the same chain cannot both open the chat.
        nowIntent?.let {
            startActivity(it)
            nowIntent = null
        }
    }
    
    /**
     * messageAdUtils is created again on every message request. The interstitial and rewarded
     * instances are created once and reused by later requests.
     */
    private lateinit var messageAdUtils: MessageAdUtils
    private lateinit var interstitialAdUtils: InterstitialAdUtils
    private lateinit var rewardedVideoAdUtils: RewardedVideoAdUtils

    /**
     * Looks up the ad config for a position. Status 1 with adType interstitial, rewardedVideo or
     * message starts that ad flow; anything else goes straight to jumpActivity. For example,
     * jump_ad with status 0 opens the chat at once.
     */
    private fun showJudgeAd(adPosition: String) {
        // Stored in the shared field rather than a local, which is how showAgain later knows the
        // position to report.
        adListModel = AdSdkManager.getAdModel(adPosition)
        if (null != adListModel) {
            if (adListModel!!.status == 1) {
                if (adListModel!!.adType == "interstitial") {
                    // The listener is attached only on the first interstitial request. Later calls
                    // just reload through the same utils instance and listener, which still reads
                    // adListModel and nowIntent as they stand when the callback fires.
                    if (!this::interstitialAdUtils.isInitialized) {
                        //加载广告
                        val adId = adListModel!!.adId
                        // Built with the adId of the first interstitial position requested. Later
                        // interstitial requests for any position reuse this instance and listener
                        // and only call loadAd again.
                        interstitialAdUtils = InterstitialAdUtils(adId, this, this)
                        interstitialAdUtils.loadAd()
                        interstitialAdUtils.setAdEventListener(object : InterstitialAdUtils.AdEventListener {
                            // Closes the loading dialog and shows the ad if it is ready. Trace:
                            // not ready the first time, so isAdFirstFail is false, it reloads and
                            // sets true; not ready again, so the flag is true and the pending chat
                            // opens.
                            override fun interstitialFinishLoadingAD() {
                                MyLoading.closeDialog()
                                if (interstitialAdUtils.isAdReady()) {
                                    interstitialAdUtils.showAd()
                                } else {
                                    if (!isAdFirstFail) {
                                        interstitialAdUtils.loadAd()
                                    } else {
                                        jumpActivity()
                                    }
                                    isAdFirstFail = true
                                }
                            }
                            
                            // Clearing nowAdViewModel makes the close decision depend on this
                            // show's own report. A non-null adInfo bumps adShowCount and sends
                            // revenue, network, header-bidding flag and eCPM through showAgain.
                            override fun interstitialFinishLoadingShow(adInfo: ATAdInfo?) {
                                isAdFirstFail = false
                                nowAdViewModel = null
                                //  收益上传
                                if (null != adInfo) {
                                    adShowCount += 1
                                    showAgain(adInfo.publisherRevenue, adInfo.isHeaderBiddingAdsource, adInfo.networkName, adInfo.ecpm)
                                }
                            }

                            // A count above 0 from the latest report loads another ad; otherwise
                            // the pending chat opens. If the report has not returned by close
                            // time, nowAdViewModel is still null from the show callback, and the
                            // chat opens.
                            override fun interstitialFinishExtra(adInfo: ATAdInfo?) {
                                isAdFirstFail = false
                                //  延长页面逻辑，请再次加载广告，如果已经不行，进入一下个页面不再重复加载
                                if (nowAdViewModel != null && nowAdViewModel!!.count > 0) {
                                    interstitialAdUtils.loadAd()
                                } else {
                                    jumpActivity()
                                }
                            }

                            // Retries once. On the second failure it closes the loading dialog and
                            // opens the pending chat.
                            override fun interstitialFailed(formError: String?, adInfo: ATAdInfo?) {
                                if (!isAdFirstFail) {
                                    interstitialAdUtils.loadAd()
                                } else {
                                    MyLoading.closeDialog()
                                    jumpActivity()
                                }
                                isAdFirstFail = true
                            }
                        })
                    } else {
                        interstitialAdUtils.loadAd()
                    }
                } else if (adListModel!!.adType == "rewardedVideo") {
                    // Mirrors the interstitial flow with one instance created on first use.
                    // Revenue here is reported from rewardOnReward instead of from the show
                    // callback.
                    if (!this::rewardedVideoAdUtils.isInitialized) {
                        //加载广告
                        val adId = adListModel!!.adId
                        rewardedVideoAdUtils = RewardedVideoAdUtils(adId, this, this)
                        rewardedVideoAdUtils.loadAd()
                        rewardedVideoAdUtils.setAdEventListener(object : RewardedVideoAdUtils.AdEventListener {
                            override fun rewardFinishLoadingAD() {
                                MyLoading.closeDialog()
                                if (rewardedVideoAdUtils.isAdReady()) {
                                    rewardedVideoAdUtils.showAd()
                                } else {
                                    if (!isAdFirstFail) {
                                        rewardedVideoAdUtils.loadAd()
                                    } else {
                                        jumpActivity()
                                    }
                                    isAdFirstFail = true
                                }
                            }

                            // Only resets the retry flag and clears the last report. A rewarded ad
                            // is not reported when it shows.
                            override fun rewardFinishLoadingShow(adInfo: ATAdInfo?) {
                                isAdFirstFail = false
                                nowAdViewModel = null
                            }
                            
                            override fun rewardFinishExtra(adInfo: ATAdInfo?) {
                                isAdFirstFail = false
                                //  延长页面逻辑，请再次加载广告，如果已经不行，进入一下个页面不再重复加载
                                if (nowAdViewModel != null && nowAdViewModel!!.count > 0) {
                                    rewardedVideoAdUtils.loadAd()
                                } else {
                                    jumpActivity()
                                }
                            }

                            // The rewarded ad is reported only once the reward callback fires,
                            // which also clears nowAdViewModel so the close waits on this report.
                            override fun rewardOnReward(adInfo: ATAdInfo?) {
                                nowAdViewModel = null
                                //  收益上传
                                if (null != adInfo) {
                                    adShowCount += 1
                                    showAgain(adInfo.publisherRevenue, adInfo.isHeaderBiddingAdsource, adInfo.networkName, adInfo.ecpm)
                                }
                            }

                            // Unlike the interstitial handler, this closes the loading dialog
                            // before the retry decision, so it closes on the first failure too.
                            override fun rewardFailed(formError: String?, adInfo: ATAdInfo?) {
                                MyLoading.closeDialog()
                                if (!isAdFirstFail) {
                                    rewardedVideoAdUtils.loadAd()
                                } else {
                                    jumpActivity()
                                }
                                isAdFirstFail = true
                            }
                        })
                    } else {
                        rewardedVideoAdUtils.loadAd()
                    }
                } else if (adListModel!!.adType == "message") {
                    //加载广告
                    val adId = adListModel!!.adId
                    // Passes the full screen width as the native ad width.
                    val adW = NormalConstants.getScreenWidth(this)
                    // Binds a new instance to nativeAdView on every message request, replacing any
                    // earlier one.
                    messageAdUtils = MessageAdUtils(adId, this, binding.nativeAdView, adW)
                    messageAdUtils.loadAd()
                    messageAdUtils.setAdEventListener(object : MessageAdUtils.AdEventListener {
                        // The view becomes visible only when an ad is ready; otherwise its
                        // visibility stays as it was.
                        override fun messageFinishLoadingAD() {
                            if (messageAdUtils.isAdReady()) {
                                binding.nativeAdView.visibility = VISIBLE
                                messageAdUtils.showAd()
                            }
                        }

                        // Hides the view while a fresh ad loads; messageFinishLoadingAD shows it
                        // again once that ad is ready.
                        override fun messageChangeExtra() {
                            messageAdUtils.loadAd()
                            binding.nativeAdView.visibility = GONE
                        }

                        // A failed native ad only hides the view. There is no retry, and
                        // navigation is not affected.
                        override fun messageFailed(formError: String?, adInfo: ATAdInfo?) {
                            binding.nativeAdView.visibility = GONE
                        }
                    })
                } else {
                    // An adType other than the three handled opens the pending screen directly.
                    jumpActivity()
                }
            } else {
                // A status other than 1 turns the position off and navigates straight away.
                jumpActivity()
            }
        } else {
            // No config exists for this position, so a pending item tap opens without an ad.
            jumpActivity()
        }
    }

    /**
     * Reports one shown ad and stores the server's reply as nowAdViewModel, which decides whether
     * the next close loads another ad. The id comes from adListModel when the ad shows, i.e. the
     * position of the latest showJudgeAd call; when that call found no ad, nothing is reported.
     * A failed report leaves nowAdViewModel null, so the next close opens the pending screen.
     */
    private fun showAgain(
        price: Double,
        isHeaderBidding: Int,
        networkName: String,
        eCpm: Double
    ) {
        val adModel = adListModel ?: return
        // Runs on its own IO scope; nowAdViewModel is written from this background thread and read
        // later by the ad callbacks.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Price is formatted to six decimals and eCPM to two. For example, 0.00123456789
                // gives "0.001235" and 3.14159 gives "3.14".
                val response = AdApi.instance.getAdView(
                    adViewParams(
                        adModel.id,
                        String.format("%.6f", price),
                        adShowCount,
                        isHeaderBidding,
                        networkName,
                        String.format("%.2f", eCpm)
                    )
                )

                // Only an HTTP success whose body status is 200 updates nowAdViewModel. The
                // untyped data is turned back into JSON and parsed into adViewModel.
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.status == 200) {
                        val json = Gson().toJson(response.body()?.data)
                        nowAdViewModel = Gson().fromJson(json, adViewModel::class.java)
                    }
                }
            } catch (e: Exception) {
                // A failed report is only printed. nowAdViewModel keeps whatever value the show
                // callback left.
                println("广告上报异常: ${e.message}")
            }
        }
    }

    /////////////////////////////////// 获取列表

    private suspend fun getList(typeList: Int = 0) {
        // typeList selects the endpoint: 1 for dialogs, 2 for help, 3 for agents. Any other value,
        // including the default 0, leaves response null and only prints the failure line.
        try {
            val response: Response<ServiceResponse>? = when (typeList) {
                1 -> MainApi.instance.getAiDialogList()
                2 -> MainApi.instance.getAiHelpList()
                3 -> MainApi.instance.getAiSmartList()
                else -> {
                    null
                }
            }

            // The matching refresh layout is finished before the result is checked, so the
            // animation also stops when the request failed.
            when (typeList) {
                1 -> binding.duihuaRefreshLayout.finishRefresh()
                2 -> binding.helpRefreshLayout.finishRefresh()
                3 -> binding.smartRefreshLayout.finishRefresh()
                else -> {
                    null
                }
            }
            // An HTTP error, or a null response for an unknown type, ends in the failure print,
            // and the current lists stay unchanged.
            if (response != null && response.isSuccessful) {
                if (response.body() != null && response.body()!!.status == 200) {
                    val dataList = response.body()!!.data
                    println("结果 ：" + dataList)
                    if (dataList != null) {
                        when (typeList) {
                            1 -> {
                                // data has no fixed type, so it is serialized back to JSON and
                                // parsed with a TypeToken that keeps the generic element type of
                                // List<MainHelpModel>.
                                val targetType = object : TypeToken<List<MainHelpModel>>() {}.type
                                val itemList: List<MainHelpModel> = Gson().fromJson(Gson().toJson(dataList), targetType)
                                if (itemList.isNotEmpty()) {
                                    // The lists and adapters are touched only inside a Main
                                    // coroutine, because getList runs on IO.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        duihuaList.clear()
                                        // The dialog tab shows only the first group's items. With
                                        // two groups returned, group 1 is ignored.
                                        duihuaList.addAll(itemList[0].list)
                                        binding.duihuaRecyclerView.adapter?.notifyDataSetChanged()
                                    }
                                }
                            }

                            2 -> {
                                val targetType = object : TypeToken<List<MainHelpModel>>() {}.type
                                val itemList: List<MainHelpModel> = Gson().fromJson(Gson().toJson(dataList), targetType)
                                if (itemList.isNotEmpty()) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        helpList.clear()
                                        helpList.addAll(itemList)
                                        menuHelpAdapter.updateData(helpList)
                                        if (helpList.size > 0) {
                                            // Selects the first group and shows its items by
                                            // default, and turns off pull-to-refresh once data is
                                            // present.
                                            helpList[0].isSelect = true
                                            helpItemList = helpList[0].list
                                            binding.helpRefreshLayout.setEnableRefresh(false)
                                        }
                                        mainHelpAdapter.updateData(helpItemList)
                                    }
                                }
                            }

                            3 -> {
                                val targetType = object : TypeToken<List<MainSmartModel>>() {}.type
                                val itemList: List<MainSmartModel> = Gson().fromJson(Gson().toJson(dataList), targetType)
                                if (itemList.isNotEmpty()) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        smartList.clear()
                                        smartList.addAll(itemList)
                                        menuSmartAdapter.updateData(smartList)
                                        if (smartList.size > 0) {
                                            // Same default as the help tab: the first agent group
                                            // is selected, its items are shown and refresh is
                                            // turned off.
                                            smartList[0].isSelect = true
                                            smartItemList = smartList[0].list
                                            binding.smartRefreshLayout.setEnableRefresh(false)
                                        }
                                        mainSmartAdapter.updateData(smartItemList)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                } else {
                    // A body with a status other than 200 is logged with its msg, and the lists
                    // keep their earlier contents.
                    println("获取列表异常: ${response.body()?.msg}")
                }
            } else {
                println("请求失败: ${response?.errorBody()?.string()}")
            }
        } catch (e: Exception) {
            // Network and parsing exceptions are only printed; no retry is made and the user is
            // not told.
            println("网络请求异常: ${e.message}")
        }
    }


}
