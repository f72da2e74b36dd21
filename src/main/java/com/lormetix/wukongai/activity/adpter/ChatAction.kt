/*
 * The actions an AI message row passes to ChatAdapter's click callback.
 */
package com.lormetix.wukongai.activity.adpter

enum class ChatAction {
    COPY, ANSWER
}
