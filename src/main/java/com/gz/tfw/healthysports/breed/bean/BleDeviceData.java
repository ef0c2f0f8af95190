/*
 * A Serializable holder of two strings, a shop price and a goods description. Because it is
 * Serializable it can travel as an Intent extra: the order page reads it from "params" and shows
 * the price.
 */
package com.gz.tfw.healthysports.breed.bean;

import java.io.Serializable;

public class BleDeviceData implements Serializable {
    private String shopPrice;
    private String goodsContent;

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }
}
