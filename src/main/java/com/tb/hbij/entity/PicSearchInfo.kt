/*
 * Holds one product listing's price, coupon, commission, sales, shop-rating and category fields as
 * an immutable record, and gives it a custom text form. Most numeric fields are Double and most
 * text fields are String, each with an empty or 0.0 default, so callers can set only what they
 * know. For example, PicSearchInfo(subcid = listOf(3), yunfeixian = 1) leaves every other field ""
 * or 0.0. subcid and yunfeixian have no defaults and must always be passed. Equality, hashCode and
 * copy come from the data class and use every constructor field.
 */
package com.tb.hbij.entity

import androidx.annotation.Keep
import StringConstants.core.core.core.StringDecoder

@Keep
data class PicSearchInfo(
    val activityEndTime: String = "" ,
    val activityStartTime: String = "",
    val activityType: Double = 0.0,
    val actualPrice: Double = 0.0,
    val brand: Double = 0.0,
    val brandId: Double = 0.0,
    val brandName: String = "",
    val cid: Double = 0.0,
    val commissionRate: Double = 0.0,
    val commissionType: Double = 0.0,
    val couponConditions: String = "",
    val couponEndTime: String = "",
    val couponLink: String = "",
    val couponPrice: Double = 0.0,
    val couponReceiveNum: Double = 0.0,
    val couponStartTime: String = "",
    val couponTotalNum: Double = 0.0,
    val createTime: String = "",
    val dailySales: Double = 0.0,
    val desc: String = "",
    val descScore: Double = 0.0,
    val detailPics: String = "",
    val discounts: Double = 0.0,
    val dsrPercent: Double = 0.0,
    val dsrScore: Double = 0.0,
    val dtitle: String = "",
    val estimateAmount: Double = 0.0,
    val freeshipRemoteDistrict: Double = 0.0,
    val goldSellers: Double = 0.0,
    val goodsId: String = "",
    val haitao: Double = 0.0,
    val hotPush: Double = 0.0,
    val hzQuanOver: Double = 0.0,
    val id: Double = 0.0,
    val itemLink: String = "",
    val mainPic: String = "",
    val marketingMainPic: String = "",
    val monthSales: Double = 0.0,
    val originalPrice: Double = 0.0,
    val quanMLink: Double = 0.0,
    val sellerId: String = "",
    val servicePercent: Double = 0.0,
    val serviceScore: Double = 0.0,
    val shipPercent: Double = 0.0,
    val shipScore: Double = 0.0,
    val shopLevel: Double = 0.0,
    val shopName: String = "",
    val shopType: Double = 0.0,
    val subcid: List<Int>,
    val tbcid: Double = 0.0,
    val tchaoshi: Double = 0.0,
    val teamName: String = "",
    val title: String = "",
    val twoHoursSales: Double = 0.0,
    val yunfeixian: Int
){
    // Replaces the generated data-class toString, so changing the field list does not update this
    // output by itself. Each new field needs its own entry added here by hand.
    override fun toString(): String {
        // Builds the result by alternating a StringDecoder.decode result with each field in
        // declaration order, plus one decode after yunfeixian. Every call decodes again, and
        // nothing is cached. Doubles print with a decimal point, such as 19.9 or 0.0. subcid
        // prints through List's toString, such as [3, 7].
        return "${StringDecoder.decode("","")}$activityEndTime${StringDecoder.decode("","")}$activityStartTime${StringDecoder.decode("","")}$activityType${StringDecoder.decode("","")}$actualPrice${StringDecoder.decode("","")}$brand${StringDecoder.decode("","")}$brandId${StringDecoder.decode("","")}$brandName${StringDecoder.decode("","")}$cid${StringDecoder.decode("","")}$commissionRate${StringDecoder.decode("","")}$commissionType${StringDecoder.decode("","")}$couponConditions${StringDecoder.decode("","")}$couponEndTime${StringDecoder.decode("","")}$couponLink${StringDecoder.decode("","")}$couponPrice${StringDecoder.decode("","")}$couponReceiveNum${StringDecoder.decode("","")}$couponStartTime${StringDecoder.decode("","")}$couponTotalNum${StringDecoder.decode("","")}$createTime${StringDecoder.decode("","")}$dailySales${StringDecoder.decode("","")}$desc${StringDecoder.decode("","")}$descScore${StringDecoder.decode("","")}$detailPics${StringDecoder.decode("","")}$discounts${StringDecoder.decode("","")}$dsrPercent${StringDecoder.decode("","")}$dsrScore${StringDecoder.decode("","")}$dtitle${StringDecoder.decode("","")}$estimateAmount${StringDecoder.decode("","")}$freeshipRemoteDistrict${StringDecoder.decode("","")}$goldSellers${StringDecoder.decode("","")}$goodsId${StringDecoder.decode("","")}$haitao${StringDecoder.decode("","")}$hotPush${StringDecoder.decode("","")}$hzQuanOver${StringDecoder.decode("","")}$id${StringDecoder.decode("","")}$itemLink${StringDecoder.decode("","")}$mainPic${StringDecoder.decode("","")}$marketingMainPic${StringDecoder.decode("","")}$monthSales${StringDecoder.decode("","")}$originalPrice${StringDecoder.decode("","")}$quanMLink${StringDecoder.decode("","")}$sellerId${StringDecoder.decode("","")}$servicePercent${StringDecoder.decode("","")}$serviceScore${StringDecoder.decode("","")}$shipPercent${StringDecoder.decode("","")}$shipScore${StringDecoder.decode("","")}$shopLevel${StringDecoder.decode("","")}$shopName${StringDecoder.decode("","")}$shopType${StringDecoder.decode("","")}$subcid${StringDecoder.decode("","")}$tbcid${StringDecoder.decode("","")}$tchaoshi${StringDecoder.decode("","")}$teamName${StringDecoder.decode("","")}$title${StringDecoder.decode("","")}$twoHoursSales${StringDecoder.decode("","")}$yunfeixian${StringDecoder.decode("","")}"
    }
}
