/*
 * Robolectric tests for the home screen's three tabs, run against a StubServer with no ad
 * positions so that a tap opens the chat straight away. MainActivity is cold-started before each
 * test. Small helpers read one TextView from each laid-out row, click a tab by index, and gather
 * the five string extras of the next started ChatActivity intent. The expected titles, cases and
 * agent contents come from the stub's data, so the assertions tie each row to the exact extras its
 * tap sends.
 */
package com.lormetix.wukongai

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lormetix.wukongai.activity.ChatActivity
import com.lormetix.wukongai.activity.model.MainSmartItemSmallModel
import com.lormetix.wukongai.activity.set.SettingActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The home screen with no ads configured: a tap opens the chat at once. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var server: StubServer
    private lateinit var home: MainActivity

    @Before fun start() {
        server = startServer(adList())
        home = coldStart()
    }

    @After fun stopServer() = server.stop()

    private fun texts(list: RecyclerView, id: Int): List<String> {
        Phone.waitFor("rows of the list") { list.childCount > 0 }
        // Only attached children are read, so the result holds the rows currently laid out, not
        // the adapter's full count; the wait ensures at least one exists.
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(id).text.toString() }
    }

    private fun tapTab(tab: Int) = listOf(home.binding.button1, home.binding.button2, home.binding.button3)[tab].buttonBg.performClick()

    private fun chatExtras(): Map<String, String?> {
        val intent = nextIntent()
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        // An extra that was never put comes back as null, which the expected maps use to show that
        // chatType 1 taps send no modelList.
        return listOf("title", "chatType", "case", "agent_content", "modelList").associateWith { intent.getStringExtra(it) }
    }

    @Test fun dialogTabListsTheFirstGroupByCaseAndATapAsksThatCase() {
        // The dialog list's rows show each entry's case as their title, while the agent's name
        // only appears as the title extra after a tap.
        assertEquals(listOf("帮我写一段咖啡店开业的朋友圈文案", "帮我把本周完成的三件事写成周报", "写一篇关于春天的短文"),
            texts(home.binding.duihuaRecyclerView, R.id.tv_title))
        tapRow(home.binding.duihuaRecyclerView, 1)
        assertEquals(mapOf("title" to "周报助手", "chatType" to "1", "case" to "帮我把本周完成的三件事写成周报",
            "agent_content" to "你是一名职场写作助手。", "modelList" to null), chatExtras())
    }

    @Test fun tabsSwitchHighlightUnderlineAndList() {
        tapTab(2)
        val containers = listOf(home.binding.duihuaContainer, home.binding.zhuliContainer, home.binding.zhinengContainer)
        val lines = listOf(home.binding.topLine1, home.binding.topLine2, home.binding.topLine3)
        val buttons = listOf(home.binding.button1, home.binding.button2, home.binding.button3)
        // Only the selected tab's container and underline are VISIBLE; the others are INVISIBLE
        // rather than GONE.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), containers.map { it.visibility })
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), lines.map { it.lineBg.visibility })
        val main = ContextCompat.getColor(home, R.color.main_color)
        // Selection is checked two ways: by text color against main_color, and by background,
        // where unselected buttons have a plain ColorDrawable and the selected one does not.
        assertEquals(listOf(false, false, true), buttons.map { it.buttonText.currentTextColor == main })
        assertTrue(buttons[0].buttonBg.background is ColorDrawable)
        assertTrue(buttons[2].buttonBg.background !is ColorDrawable)
        // Switching back to tab 0 shows that switching works in both directions.
        tapTab(0)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), containers.map { it.visibility })
    }

    @Test fun helpTabPreselectsTheFirstGroupAndAnotherGroupSwitchesTheItems() {
        tapTab(1)
        val menu = home.binding.helpMenuRecyclerView
        assertEquals(listOf("写作", "学习", "生活"), texts(menu, R.id.tv_title))
        val lines = { (0 until menu.childCount).map { menu.getChildAt(it).requireViewById<View>(R.id.ll_line).visibility } }
        // The first help group is selected before any tap, shown by its ll_line alone being
        // visible.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), lines())
        assertEquals(listOf("文案助手", "周报助手", "作文老师"), texts(home.binding.helpRecyclerView, R.id.tv_title))
        val logo = home.binding.helpRecyclerView.getChildAt(0).requireViewById<ImageView>(R.id.top_image)
        // The logo loads asynchronously from the server, so only the arrival of a drawable is
        // checked, not its content.
        Phone.waitFor("the logo from the server") { logo.drawable != null }

        tapRow(menu, 1)
        // The second group holds two items, so a child count of 2 marks the new list as bound.
        Phone.waitFor("the second group's items") { home.binding.helpRecyclerView.childCount == 2 }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), lines())
        assertEquals(listOf("中英互译，地道表达", "一步一步讲清楚解题思路"), texts(home.binding.helpRecyclerView, R.id.tv_desc))
        tapRow(home.binding.helpRecyclerView, 0)
        assertEquals(mapOf("title" to "英语翻译", "chatType" to "1", "case" to "把“今天天气很好”翻译成英语",
            "agent_content" to "你是一名翻译。", "modelList" to null), chatExtras())
    }

    @Test fun agentTabTapsAskIntroOneCaseOrOpenThePresetList() {
        tapTab(2)
        val menu = home.binding.smartMenuRecyclerView
        Phone.waitFor("the agent groups") { menu.childCount == 2 }
        val buttons = (0 until 2).map { menu.getChildAt(it).requireViewById<Button>(R.id.bt_select) }
        // Agent groups use the button form of the menu row, where selection is isSelected on
        // bt_select; the first group starts selected.
        assertEquals(listOf("热门" to true, "工具" to false), buttons.map { it.text.toString() to it.isSelected })
        val agents = home.binding.smartRecyclerView
        assertEquals(listOf("取名大师", "旅行规划", "面试教练"), texts(agents, R.id.tv_title))

        tapRow(agents, 0)
        assertEquals(mapOf("title" to "取名大师", "chatType" to "1", "case" to "给宝宝或店铺起个好名字",
            "agent_content" to "你是一名起名专家。", "modelList" to null), chatExtras())
        tapRow(agents, 1)
        // The second agent also sends its own case with chatType 1; only the case is checked here.
        assertEquals("帮我规划三天的杭州行程", chatExtras()["case"])
        tapRow(agents, 2)
        val extras = chatExtras()
        assertEquals("2", extras["chatType"])
        // For chatType 2 the modelList extra is a JSON array that parses into
        // MainSmartItemSmallModel objects, whose case_name values are the preset questions.
        assertEquals(listOf("模拟一场产品经理面试", "怎么回答你最大的缺点是什么", "帮我准备自我介绍"),
            Gson().fromJson(extras["modelList"], Array<MainSmartItemSmallModel>::class.java).map { it.case_name })

        buttons[1].performClick()
        Phone.waitFor("the second group's agents") { agents.childCount == 2 }
        // After the click, selection is read from freshly looked-up rows rather than from the
        // captured buttons.
        assertEquals(listOf(false, true), (0 until 2).map { menu.getChildAt(it).requireViewById<Button>(R.id.bt_select).isSelected })
        assertEquals(listOf("代码助手", "表格公式"), texts(agents, R.id.tv_title))
    }

    @Test fun pullToRefreshEndsAndSettingsOpenFromTheTopRightImage() {
        val refresh = home.binding.duihuaRefreshLayout
        val states = mutableListOf<RefreshState>()
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, old: RefreshState, new: RefreshState) { states += new }
        })
        refresh.autoRefresh()
        // autoRefresh moves the layout through its states, and the wait ends when it returns to
        // None; Refreshing must be among the recorded states, which shows the refresh actually
        // ran.
        Phone.waitFor("the refresh to end") { states.lastOrNull() == RefreshState.None }
        assertTrue(states.toString(), RefreshState.Refreshing in states)
        // The top-right image is the only way into settings tested here, and it starts
        // SettingActivity directly.
        home.binding.navRightImage.performClick()
        assertEquals(SettingActivity::class.java.name, nextIntent().component!!.className)
    }
}
