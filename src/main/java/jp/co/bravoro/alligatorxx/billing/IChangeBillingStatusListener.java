/*
 * Callback contract for billing status changes: purchase registration, completion of pending
 * payments, consume and acknowledge results with a response code, and abort.
 */
package jp.co.bravoro.alligatorxx.billing;

 public interface IChangeBillingStatusListener {
    //商品情報を登録
    void onPurchaseUpdated();

     //支払い完了していない商品情報を全て支払い完了済みにする
     void onCompletePurchases();

     //消費型の商品ステータスを消費済みにする
     void onConsume(int mResponseCode);

     //取引をacknowledgeした状態にする
     void onAcknowledge(int mResponseCode);
     void onAbort();


}
