/*
 * Robolectric tests for the chat screen that run the real ChatActivity against a StubServer or a
 * throwaway local HttpServer. They observe the screen through its chatList, adapter inserts,
 * RecyclerView rows and toasts. openChat cold-starts the app with no ad positions, optionally
 * swapping in a config.json body, then opens the chat with the given string extras. ask types and
 * sends; lastReply blocks until the input row returns and the last row is laid out. The assertions
 * rely on a row scheme. Type 0 is the question and type 1 the answer. The answer's contentType
 * ends at 2 after a finished stream or 3 after a failure.
 */
package com.lormetix.wukongai

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetix.wukongai.activity.ChatActivity
import com.lormetix.wukongai.activity.adpter.ChatAdapter
import com.lormetix.wukongai.activity.model.ChatModel
import com.lormetix.wukongai.manager.UserManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var server: StubServer

    @After fun stopServer() = server.stop()

    /** A cold start with no ads (config from the server), then the chat as the home screen opens it. */
    private fun openChat(vararg extras: Pair<String, String>, config: String? = null): ChatActivity {
        // A non-null config is handed to the stub as the body for config.json alongside the empty
        // ad list; null keeps the stub's default config.
        server = if (config == null) startServer(adList()) else startServer(adList(), "config.json" to config)
        coldStart()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
        for ((key, value) in extras) intent.putExtra(key, value)
        return Phone.open(intent) as ChatActivity
    }

    private fun ask(chat: ChatActivity, question: String) {
        chat.binding.editText.setText(question)
        chat.binding.btSend.performClick()
    }

    /** Waits for the last reply to end (input back) and returns the row's shown text. */
    private fun lastReply(chat: ChatActivity): String {
        Phone.waitFor("the reply") { chat.binding.inputLayout.visibility == View.VISIBLE }
        // last is taken from chatList after the input is back, so it points at the final answer
        // row. The holder may not exist until layout, hence the second wait.
        val last = chat.chatList.size - 1
        Phone.waitFor("the reply row") { chat.binding.recyclerView.findViewHolderForAdapterPosition(last) != null }
        return chat.binding.recyclerView.findViewHolderForAdapterPosition(last)!!.itemView
            .requireViewById<TextView>(R.id.tv_ai_content).text.toString()
    }

    /** The (position, count) of each insert that the chat list's adapter announces from now on. */
    private fun inserts(chat: ChatActivity) = mutableListOf<Pair<Int, Int>>().also { seen ->
        chat.chatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only range inserts are recorded, not updates to rows while an answer streams. A
            // question with its answer row therefore appears as one pair, such as 0 to 2.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += positionStart to itemCount }
        })
    }

    /** A slow drag of a finger on [view] from [fromY] to [toY], ending with no fling. */
    private fun drag(view: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        // The last MOVE and the UP share the same y and are a full second apart, so the finger's
        // speed at lift is near zero; the midpoint MOVE spreads the drag over two steps.
        for ((action, at, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 0, fromY), Triple(MotionEvent.ACTION_MOVE, 500, (fromY + toY) / 2),
                Triple(MotionEvent.ACTION_MOVE, 1000, toY), Triple(MotionEvent.ACTION_UP, 2000, toY))) {
            // Each obtained event is recycled right after dispatch, since MotionEvent objects come
            // from a shared pool; x stays at 100 so only the vertical position changes.
            MotionEvent.obtain(t, t + at, action, 100f, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    @Test fun typedQuestionAddsBothRowsAndStreamsTheAnswerIntoTheAiRow() {
        val chat = openChat()
        val inserted = inserts(chat)
        ask(chat, "今天吃什么")
        // Sending hides the input as INVISIBLE at once, before any reply arrives, and chatList
        // already holds the question (type 0) and an answer row (type 1).
        assertEquals(View.INVISIBLE, chat.binding.inputLayout.visibility)
        assertEquals(listOf(0, 1), chat.chatList.map { it.type })
        assertEquals("今天吃什么", chat.chatList[0].content)
        val answer = lastReply(chat)
        assertTrue(answer, answer.startsWith("关于「今天吃什么」"))
        assertEquals(2, chat.chatList[1].contentType)
        val row = chat.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, row.requireViewById<LinearLayout>(R.id.ll_bottom).visibility)
        // Both rows are announced in one insert at position 0 with count 2, not as two separate
        // inserts.
        assertEquals(listOf(0 to 2), inserted)
    }

    @Test fun draggingUpStopsFollowingTheAnswerAndDraggingBackToTheBottomResumesIt() {
        val chat = openChat()
        val list = chat.binding.recyclerView
        for (question in listOf("一", "二", "三")) { ask(chat, question); lastReply(chat) }
        // After three answers the list has followed to its end: it can scroll up but not down.
        Phone.waitFor("the list at its bottom") { list.canScrollVertically(-1) && !list.canScrollVertically(1) }
        drag(list, 100f, 300f)
        // After the 200 px downward finger drag, an explicit scrollBottom still leaves the list
        // short of its end, so the drag has turned following off.
        chat.scrollBottom()
        settle()
        assertTrue(list.canScrollVertically(1))
        // A long upward finger move scrolls back to the end, which turns following on again for
        // the next answer.
        drag(list, 300f, -2000f)
        ask(chat, "四")
        lastReply(chat)
        Phone.waitFor("the new answer at the bottom") { !list.canScrollVertically(1) }
    }

    @Test fun emptyInputOnlyToasts() {
        val chat = openChat()
        chat.binding.btSend.performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        // An empty send adds no rows at all.
        assertTrue(chat.chatList.isEmpty())
    }

    @Test fun copyPutsTheAnswerOnTheClipboardAndReAnswerAsksThatQuestionAgain() {
        val chat = openChat()
        ask(chat, "讲个笑话")
        val answer = lastReply(chat)
        val row = chat.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        row.requireViewById<View>(R.id.ll_copy).performClick()
        val clipboard = chat.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        row.requireViewById<View>(R.id.ll_answer).performClick()
        // Re-answer appends a fresh pair after the existing two rows: the original question and an
        // empty answer to be streamed. chatList[1] is left as it was.
        assertEquals(listOf("讲个笑话", ""), chat.chatList.drop(2).map { it.content })
        assertEquals(answer, lastReply(chat))
        assertEquals(answer, chat.chatList[1].content)
    }

    @Test fun chatTypeOneAsksItsCaseAtOnceWithTheAgentContent() {
        val chat = openChat("title" to "文案助手", "chatType" to "1", "case" to "写一句广告语", "agent_content" to "你是一名文案策划。")
        assertEquals("写一句广告语", chat.chatList[0].content)
        // The expected text contains the case, the agent content in parentheses and the count 6,
        // which is the number of characters in the case. The answer therefore depends on both
        // extras.
        assertEquals("关于「写一句广告语」（你是一名文案策划。）：这是为你生成的回答，问题共6个字。", lastReply(chat))
        assertEquals("文案助手", chat.binding.customToolbar.requireViewById<TextView>(R.id.navTitle).text)
    }

    @Test fun chatTypeTwoListsThePresetQuestionsAndAsksThePickedOne() {
        val presets = """[{"case_name":"问题一"},{"case_name":"问题二"},{"case_name":"问题三"}]"""
        // With chatType 2 the presets arrive as a JSON array of case_name objects. With an empty
        // agent_content, the answer below uses UserManager.chatModelAssistant instead.
        val chat = openChat("title" to "面试教练", "chatType" to "2", "modelList" to presets, "agent_content" to "")
        assertEquals(View.VISIBLE, chat.binding.questionLl.visibility)
        assertTrue(chat.chatList.isEmpty())
        tapRow(chat.binding.questionRecyclerView, 1)
        assertEquals(View.GONE, chat.binding.questionLl.visibility)
        assertTrue(lastReply(chat).startsWith("关于「问题二」（${UserManager.chatModelAssistant}）"))
    }

    @Test fun presetPickedAfterATypedQuestionWaitsForItsAnswerAndIsAppended() {
        val chat = openChat("chatType" to "2", "modelList" to """[{"case_name":"问题一"},{"case_name":"问题二"}]""", "agent_content" to "")
        val inserted = inserts(chat)
        ask(chat, "先问一句")
        tapRow(chat.binding.questionRecyclerView, 0)
        // A pick made while the typed answer is still streaming adds no rows, and the final filter
        // shows it is never asked; only the pick made after the answer ends is appended.
        assertEquals(2, chat.chatList.size)
        assertTrue(lastReply(chat).startsWith("关于「先问一句」"))
        tapRow(chat.binding.questionRecyclerView, 1)
        assertTrue(lastReply(chat).startsWith("关于「问题二」"))
        assertEquals(listOf("先问一句", "问题二"), chat.chatList.filter { it.type == 0 }.map { it.content })
        // The second pair is inserted at position 2, after the first question and answer, rather
        // than replacing them.
        assertEquals(listOf(0 to 2, 2 to 2), inserted)
    }

    @Test fun chatModelTypeOneReadsTheResultFormat() {
        // Only chatModelType is changed in the stub's own config file. The searched text must
        // match the file's spacing exactly, because replace silently does nothing when there is no
        // match.
        val config = Files.readString(Path.of("stubs/data/config.json")).replace("\"chatModelType\": 0", "\"chatModelType\": 1")
        val chat = openChat(config = config)
        ask(chat, "你好")
        Phone.waitFor("the first chunk") { chat.chatList[1].content.isNotEmpty() }
        val first = chat.chatList[1].content
        val answer = lastReply(chat)
        assertTrue(answer.startsWith("关于「你好」"))
        // The first observed chunk is shorter than the final answer, so this format is still read
        // incrementally rather than all at once.
        assertTrue(first, first.length < answer.length)
        assertEquals(2, chat.chatList[1].contentType)
    }

    @Test fun refusedKeyDeadServerAndBadChunkShowNetworkBusyAndReturnTheInput() {
        val chat = openChat()
        // copy replaces only chatModelKey on the live config, so the next request goes out with a
        // key the stub refuses.
        UserManager.configModel = UserManager.configModel.copy(chatModelKey = "sk-wrong")
        ask(chat, "一")
        assertEquals("网络繁忙，请重试", lastReply(chat))

        val bad = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // This server answers every path with status 200 and a single SSE-style data line whose
        // JSON is cut off, so the stream opens but its chunk cannot be parsed.
        bad.createContext("/") { ex ->
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { it.write("data: {not json\n\n".toByteArray()) }
        }
        bad.start()
        val url = "http://127.0.0.1:${bad.address.port}/"
        // The chat URL is switched at runtime through UserManager, with the wrong key still in
        // place.
        UserManager.chatMainUrl = url
        ask(chat, "二")
        assertEquals("网络繁忙，请重试", lastReply(chat))

        // Stopping the server with no delay leaves the same URL pointing at a closed port, which
        // is the dead-server case.
        bad.stop(0)
        ask(chat, "三")
        assertEquals("网络繁忙，请重试", lastReply(chat))
        // Each of the three failures leaves its answer row at contentType 3.
        assertEquals(listOf(3, 3, 3), chat.chatList.filter { it.type == 1 }.map { it.contentType })
    }

    @Test fun backStopsReadingTheStream() {
        val chat = openChat("chatType" to "1", "case" to "写一首很长很长的诗", "agent_content" to "")
        Phone.waitFor("the first chunk") { chat.chatList[1].content.isNotEmpty() }
        // Back is pressed after the first chunk, while the long answer is still streaming.
        chat.onBackPressed()
        assertTrue(chat.isFinishing)
        val shown = chat.chatList[1].content
        // Each of the sixty rounds advances the main looper 10 ms and sleeps a third of the chunk
        // pause. That gives about twenty pauses' worth of time in which the stream could deliver
        // more.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(StubServer.CHUNK_PAUSE_MILLIS / 3)
        }
        assertEquals(1, chat.chatList[1].contentType)
        // At most one more chunk may land after back, and contentType stays at 1, so the row is
        // never marked finished.
        assertTrue(chat.chatList[1].content.length <= shown.length + StubServer.CHUNK_CHARS)
    }

    @Test fun aiRowShowsThinkingBusyOrTheTextAndTheBarOnlyWhenEnded() {
        val chat = openChat()
        // A standalone adapter with an empty list and a no-op handler serves only to create an AI
        // row holder, so bind can be driven with hand-made models.
        val adapter = ChatAdapter(listOf()) { _, _ -> }
        val holder = adapter.onCreateViewHolder(chat.binding.recyclerView, ChatAdapter.TYPE_AI) as ChatAdapter.AiViewHolder
        val text = holder.itemView.requireViewById<TextView>(R.id.tv_ai_content)
        val bar = holder.itemView.requireViewById<View>(R.id.ll_bottom)
        // Each case maps content and contentType to the text shown and the bar's visibility. 0
        // shows a placeholder and 1 shows partial text without the bar. 2 shows the full text with
        // the bar. 3 shows the stored text, or a busy message when it is empty, and shows the bar
        // in both cases.
        val cases = listOf(
            ChatModel(1, "", "q", 0) to ("我正在思考" to View.GONE),
            ChatModel(1, "半句", "q", 1) to ("半句" to View.GONE),
            ChatModel(1, "全文", "q", 2) to ("全文" to View.VISIBLE),
            ChatModel(1, "", "q", 3) to ("网络繁忙，请重试" to View.VISIBLE),
            ChatModel(1, "断了", "q", 3) to ("断了" to View.VISIBLE),
        )
        for ((model, shown) in cases) {
            // The same holder is rebound for every case, so each bind must set both the text and
            // the bar rather than rely on a fresh view.
            holder.bind(model) { _, _ -> }
            assertEquals(shown, text.text.toString() to bar.visibility)
        }
    }
}
