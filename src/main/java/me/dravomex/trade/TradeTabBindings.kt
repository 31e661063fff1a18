package me.dravomex.trade

import app.databinding.TabPagerBinding
import app.databinding.ToolbarBinding3

/** The trade tab's toolbar: fragment_trade_tab's included toolbar, which TabPagerBinding calls bottomBar. */
val TabPagerBinding.tbTradeTab: ToolbarBinding3
    get() = bottomBar
