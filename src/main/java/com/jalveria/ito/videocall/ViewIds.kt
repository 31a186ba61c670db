package com.jalveria.ito.videocall

/** The ids of the call screens' views. */
object ViewIds {
    @JvmField val fragmentContainer = R.id.fragmentContainer
    @JvmField val toolbar = R.id.toolbar
    @JvmField val headerImage = R.id.headerImage
    @JvmField val headerText = R.id.headerText
    @JvmField val horizontalScrollView = R.id.horizontalScrollView
    @JvmField val scrollContent = R.id.scrollContent
    @JvmField val linearLayout = R.id.linearLayout
    @JvmField val infoImage = R.id.infoImage
    @JvmField val infoText = R.id.infoText
    @JvmField val firstItemGuideline = R.id.firstItemGuideline
    @JvmField val firstItemImage = R.id.firstItemImage
    @JvmField val firstItemText = R.id.firstItemText
    @JvmField val secondItemGuideline = R.id.secondItemGuideline
    @JvmField val secondItemImage = R.id.secondItemImage
    @JvmField val thirdItemGuideline = R.id.thirdItemGuideline
    @JvmField val thirdItemImage = R.id.thirdItemImage
    @JvmField val thirdItemText = R.id.thirdItemText
    @JvmField val fourthItemGuideline = R.id.fourthItemGuideline
    @JvmField val fourthItemImage = R.id.fourthItemImage
    @JvmField val fourthItemText = R.id.fourthItemText
    @JvmField val startGuideline = R.id.startGuideline
    @JvmField val endGuideline = R.id.endGuideline
    @JvmField val footerText = R.id.footerText
    @JvmField val relativeLayout = R.id.relativeLayout
    @JvmField val contentLayout = R.id.contentLayout
    @JvmField val continueCover = R.id.continueCover
}
