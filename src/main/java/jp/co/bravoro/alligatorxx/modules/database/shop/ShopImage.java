/*
 * Holds one image record of a shop and fills such records from API data. The no-argument
 * constructor seeds a random non-negative image id, an empty file name and the current time as
 * Date text; convert then overwrites each of these from the API response, one record per image in
 * list order.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class ShopImage implements Serializable {

    private int shopId;

    private int imageId;

    private boolean isThumbnail;

    private String fileName;

    /**
     * Kept as plain text: the constructor stores Date.toString output while convert stores the API
     * string unchanged, so the two formats can differ.
     */
    private String updatedAt;


    // コンストラクタ
    public ShopImage() {
        // 初期化処理で、ランダムなIDを設定
        this.imageId = new Random().nextInt(Integer.MAX_VALUE);

        // fileNameの初期化
        this.fileName = "";

        // updatedAtの初期化
        this.updatedAt = new Date().toString();
    }

    // Getter and Setter methods

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public boolean isThumbnail() {
        return isThumbnail;
    }

    public void setThumbnail(boolean thumbnail) {
        isThumbnail = thumbnail;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public static ArrayList<ShopImage> convert(jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop shopApi){
        ArrayList<ShopImage> shopImages = new ArrayList<>();

        ArrayList<jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop.Image> images = shopApi.getImages();
        // One ShopImage per API image, each given the response shop's id; an empty image list
        // gives an empty result.
        for(int i=0; i<images.size(); i++){
            jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop.Image image = images.get(i);

            ShopImage shopImage = new ShopImage();
            shopImage.setShopId(shopApi.getId());
            shopImage.setImageId(image.getId());
            shopImage.setThumbnail(image.isThumbnail());
            // A null API file name becomes empty text, so images from convert never carry a null
            // file name.
            shopImage.setFileName(image.getFileName() != null ? image.getFileName() : "");
            shopImage.setUpdatedAt(image.getUpdatedAt());

            shopImages.add(shopImage);
        }
        return shopImages;
    }
}
