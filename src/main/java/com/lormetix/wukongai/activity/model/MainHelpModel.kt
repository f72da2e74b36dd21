package com.lormetix.wukongai.activity.model

/**
 * 智能帮写顶部数据实体类
 */
data class MainHelpModel(
    var id: Int ,
    val name: String,
    var isSelect: Boolean = false,
    var list: MutableList<MainHelpItemModel>,
)
