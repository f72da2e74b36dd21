package com.lormetix.wukongai.activity.model

/**
 * 智能帮写顶部数据项对应实体类
 */
data class MainHelpItemModel(
    val aid: Int,//id
    val logo: String,//logo图片
    val title: String,//标题
    val intro: String,//intro
    val case: String,//例子
    val agent_content: String,//提示工程
    val is_hot: Int,//是否热门
)
