/*
 * Robolectric tests that drive single screens of the app, plus a few backend and ad-list calls,
 * and check what the screens show, which intents they start and what they toast. A test that needs
 * the backend starts the stub server through startServer, optionally replacing some of its data
 * files, and keeps it in server so that stopServer shuts it down after the test. Screens are
 * opened with open, and the intents the app starts are taken with nextIntent. Asynchronous results
 * are awaited with Phone.waitFor, which runs the main looper. Statics of UserManager and
 * AdSdkManager are set directly to fix the state a test starts from.
 */
package com.lormetix.wukongai

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.lormetix.wukongai.activity.BaseWebActivity
import com.lormetix.wukongai.activity.Index.IndexActivity
import com.lormetix.wukongai.activity.Login.LoginActivity
import com.lormetix.wukongai.activity.set.SettingActivity
import com.lormetix.wukongai.api.LoginApi
import com.lormetix.wukongai.manager.AdListModel
import com.lormetix.wukongai.manager.AdSdkManager
import com.lormetix.wukongai.manager.UserInfoModel
import com.lormetix.wukongai.manager.UserManager
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Null when a test needs no backend or has stopped the server itself; stopServer then does
     * nothing.
     */
    private var server: StubServer? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stopServer() {
        server?.stop()
    }

    /**
     * Every extra is a String, e.g. "title" to "t" puts the extra title=t before Phone.open
     * creates, starts and resumes the activity.
     */
    private fun open(type: Class<*>, vararg extras: Pair<String, String>) =
        Phone.open(Intent(app, type).apply { for ((key, value) in extras) putExtra(key, value) })

    @Test fun settingsShowTheVersionAndOpenTheAgreementPages() {
        server = startServer(adList())
        // Settings is opened only after a full cold start against this server has reached the home
        // screen with its lists.
        coldStart()
        val settings = open(SettingActivity::class.java)
        assertEquals("设置", settings.requireViewById<TextView>(R.id.title_tv).text)
        assertEquals("V1.0.0", settings.requireViewById<TextView>(R.id.tv_build).text)
        // Each row tap must start BaseWebActivity with the row's title; the map collects the
        // urlStr extras in row order, user agreement first, then privacy policy.
        val pages = listOf(R.id.ll_yh to "用户协议", R.id.ll_zc to "隐私政策").map { (row, title) ->
            settings.requireViewById<View>(row).performClick()
            val intent = nextIntent()
            assertEquals(BaseWebActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("title"))
            intent.getStringExtra("urlStr")
        }
        // Each expected URL is the server's baseUrl() string followed directly by the file path.
        assertEquals(listOf("files/agreement.html", "files/privacy.html").map { server!!.baseUrl() + it }, pages)
        settings.requireViewById<View>(R.id.image_edit_back).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test fun webPageShowsTheTitleAndLoadsTheUrlWithTheAppParametersWhenItHasNone() {
        // No server runs here: only the URL handed to the WebView is checked, not whether it
        // loads.
        val page = open(BaseWebActivity::class.java, "title" to "用户协议", "urlStr" to "http://127.0.0.1:9/a.html")
        assertEquals("用户协议", page.requireViewById<TextView>(R.id.navTitle).text)
        // The given URL, which has no query, with the package name, terminal, channel and build
        // number appended as a new query string.
        assertEquals("http://127.0.0.1:9/a.html?packageName=com.lormetix.wukongai&terminal=Android&channel=official&versionBuild=1",
            page.requireViewById<WebView>(R.id.web_view).url)
        page.requireViewById<View>(R.id.navBack).performClick()
        assertTrue(page.isFinishing)
        // A URL that already has a query, here x=1, is loaded as given, with nothing appended.
        val withQuery = open(BaseWebActivity::class.java, "title" to "t", "urlStr" to "http://127.0.0.1:9/a?x=1")
        assertEquals("http://127.0.0.1:9/a?x=1", withQuery.requireViewById<WebView>(R.id.web_view).url)
    }

    @Test fun loginStoresTheUserToastsItsMsgAndGoesHome() {
        server = startServer()
        // Clears any user left by an earlier test, so the assertion at the end passes only if this
        // login stored one.
        UserManager.userInfo = null
        val login = open(LoginActivity::class.java)
        // Nothing is typed first; with the default stub data the answer is user 1 with phone
        // 1234567890.
        login.requireViewById<TextView>(R.id.login_bt).performClick()
        val home = nextIntent()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The bitwise and picks FLAG_ACTIVITY_NEW_TASK out of whatever other flags the home intent
        // carries.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(UserInfoModel(1, "1234567890", "测试用户"), UserManager.userInfo)
    }

    @Test fun refusedLoginToastsTheServersMsgAndADeadServerTheError() {
        // users.json is replaced with a single user whose code is 654321, so the same login that
        // the default data accepts is refused here.
        server = startServer("users.json" to """[{"id": 1, "phone": "1234567890", "code": "654321", "nickname": "x"}]""")
        val login = open(LoginActivity::class.java)
        val button = login.requireViewById<TextView>(R.id.login_bt)
        assertEquals("登录", button.text)
        button.performClick()
        // The answer comes asynchronously, so the looper is run until the refusal's toast shows.
        Phone.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "手机号或验证码错误" }
        // Nulling the field leaves nothing for stopServer; the second click then finds no server
        // to connect to.
        server!!.stop()
        server = null
        button.performClick()
        // The toast count separates the second toast from the first: one for the refusal, one for
        // the error.
        Phone.waitFor("the error") { ShadowToast.shownToastCount() == 2 }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
        // Neither the refused login nor the failed call starts any activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test fun indexPadsItsRootByTheSystemBars() {
        val root = open(IndexActivity::class.java).requireViewById<View>(R.id.main)
        // Insets of 1, 2, 3 and 4 for left, top, right and bottom; the root's padding must come
        // out as the same four values.
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        ViewCompat.dispatchApplyWindowInsets(root, bars)
        assertEquals(listOf(1, 2, 3, 4), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
    }

    @Test fun everyBindingInflatesItsLayout() {
        // Layouts are inflated under AppTheme so that their themed attributes resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // The compiled binding classes are read from the build output, with nested classes (names
        // with $) dropped; the relative path means the test must run from the module root.
        val names = File("target/classes/com/lormetix/wukongai/databinding").list()!!.filter { '$' !in it }
        // Adding or removing a layout binding changes this count.
        assertEquals(20, names.size)
        for (name in names) {
            // Each generated binding has a static inflate(LayoutInflater), invoked reflectively
            // with a null receiver; it must return a ViewBinding whose root is a View.
            val type = Class.forName("com.lormetix.wukongai.databinding." + name.removeSuffix(".class"))
            assertTrue(name, (type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding).root is View)
        }
    }

    @Test fun backendCallsWithNoScreenAnswerFromTheServer() = runBlocking {
        server = startServer()
        // Creates a guest user and reads its id from the untyped data map, where the number
        // arrives as a Double, hence the toInt.
        val created = LoginApi.instance.createUserAPI().body()!!
        val id = ((created.data as Map<*, *>)["id"] as Double).toInt()
        // A created user has an empty phone and the nickname 游客 followed by its id, e.g. id 2
        // gives 游客2.
        assertEquals(UserInfoModel(id, "", "游客$id"), LoginApi.instance.getUser(id))
        assertEquals("测试用户", LoginApi.instance.getUser(1).nickname)
        // An unknown id makes getUser throw HttpException rather than return null; the inner
        // runBlocking is needed because assertThrows takes a plain lambda.
        assertThrows(HttpException::class.java) { runBlocking { LoginApi.instance.getUser(999) } }
        // Makes runBlocking, and so the test function, return Unit instead of the exception that
        // assertThrows returns, since JUnit runs only void tests.
        Unit
    }

    @Test fun getAdModelPicksItsPositionAndMissesAnAbsentOneOrAMissingList() {
        // With no list, any position gives null.
        AdSdkManager.adModelList = null
        assertNull(AdSdkManager.getAdModel("jump_ad"))
        // jump_ad has status 0 and is still returned below, so status does not keep getAdModel
        // from returning an entry; chat_ad is not in the list and gives null.
        AdSdkManager.adModelList = listOf(AdListModel(1, "index_ad", "b1", "interstitial", 1), AdListModel(3, "jump_ad", "b3", "rewardedVideo", 0))
        assertEquals(3, AdSdkManager.getAdModel("jump_ad")!!.id)
        assertNull(AdSdkManager.getAdModel("chat_ad"))
    }
}
