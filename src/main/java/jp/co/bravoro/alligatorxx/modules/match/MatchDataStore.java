/*
 * Holds the matches still to be judged and a map from public key to EvaluateStatus, writing both
 * through a persistence driver. The constructor restores state from the driver, saveItems stores
 * fresh JSON and marks its keys Untreated, evaluateNo and evaluateYes record a verdict and save
 * the whole map, and clear wipes memory and driver. This class changes its list only in saveItems,
 * restore and clear, so evaluated items stay in the list until state is rebuilt.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bravoro.alligatorxx.modules.match.model.EvaluateStatus;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;

/**
 * 端末内でマッチのリストを保持するクラス
 * 見たデータをリストから削除するために、判定したデータは「見た」として保持する必要がある
 * 内部に永続化ドライバーを持ち、データの永続化を行う
 */
public class MatchDataStore implements MatchContract.DataStore {
    private ArrayList<Match> items;
    private HashMap<String, EvaluateStatus> evaluateStatus = new HashMap<>();
    private MatchContract.DataStoreDriver driver;

    /**
     * コンストラクタで永続化ドライバをDI
     */
    MatchDataStore(SharedPreferencesDataStoreDriver driver) {
        // Must exist before restore runs, because restore appends to this list.
        this.items = new ArrayList<>();
        this.driver = driver;

        restore();
    }

    /**
     * APIから取得したJSONデータを保存する
     */
    public ArrayList<Match> saveItems(String json) {
        // JSONデータを保存
        driver.saveItems(json);

        // driverからデータを取得しなおす
        items = driver.getItems();

        // JSONから作成した初期ステータス
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Match item = items.get(i);
            // put keeps entries for keys missing from the new JSON: an earlier No for key A
            // survives if A is absent, while an A that is present in the JSON is reset to
            // Untreated.
            evaluateStatus.put(item.getPublicKey(), EvaluateStatus.Untreated);
        }
        driver.saveAllStatus(evaluateStatus);

        return items;
    }

    public void clear() {
        driver.clear();
        items.clear();
        evaluateStatus.clear();
    }

    public void remove(ArrayList<String> publicKeys) {
        for (String publicKey : publicKeys) {
            // Only the in-memory map changes; the driver keeps these keys until the next
            // saveAllStatus call writes the map.
            evaluateStatus.remove(publicKey);
        }
    }

    public void evaluateNo(String publicKey) {
        evaluateStatus.put(publicKey, EvaluateStatus.No);
        driver.saveAllStatus(evaluateStatus);
    }

    public void evaluateYes(String publicKey) {
        evaluateStatus.put(publicKey, EvaluateStatus.Yes);
        driver.saveAllStatus(evaluateStatus);
    }
    /**
     * 初回チュートリアル表示有無を保存する
     */
    public void setFirstGuideDisplayStatus(boolean status) {
        driver.setFirstGuideDisplayStatus(status);
    }

    /**
     * 初回チュートリアル表示有無を取得する
     */
    public boolean getFirstGuideDisplayStatus() {
        return driver.getFirstGuideDisplayStatus();
    }

    /**
     * 履歴ボタンチュートリアル表示有無を保存する
     */
    public void setHistoryButtonTutorialDisplayStatus(boolean status) {
        driver.setHistoryButtonTutorialDisplayStatus(status);
    }

    /**
     * 履歴ボタンチュートリアル表示有無を取得する
     */
    public boolean getHistoryButtonTutorialDisplayStatus() {
        return driver.getHistoryButtonTutorialDisplayStatus();
    }

    public ArrayList<String> extractKeys(EvaluateStatus status) {
        ArrayList<String> keys = new ArrayList<>();
        for (String key : evaluateStatus.keySet()) {
            // Enum constants compare by identity, so == is enough; the key order follows HashMap
            // iteration and not the stored item order.
            if (evaluateStatus.get(key) == status) {
                keys.add(key);
            }
        }
        return keys;
    }

    public void debugClear() {
        this.clear();
    }

    public void updateLastLoadedTime() {
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        long time = ts.getTime();
        driver.updateLastLoadedTime(time);
    }

    public long getLastLoadedTime() {
        return driver.getLastLoadedTime();
    }

    /**
     * 永続化したデータから、内部の状態を再構成する
     */
    private void restore() {
        // JSONデータを取得
        ArrayList<Match> allItems = driver.getItems();
        // ステータスを取得
        evaluateStatus = driver.getAllStatus();

        // 未評価のアイテムのみ取得
        if (evaluateStatus.size() == 0) {
            // With no stored statuses nothing is restored and the list stays empty, even if the
            // driver still holds items.
            return;
        }
        // Each Untreated key adds every stored item that carries it, so a duplicated item is added
        // more than once, and the result follows map order.
        for (String key : evaluateStatus.keySet()) {
            if (evaluateStatus.get(key) == EvaluateStatus.Untreated) {
                for (Match item : allItems) {
                    if (item.getPublicKey().equals(key)) {
                        items.add(item);
                    }
                }
            }
        }
    }

    public HashMap<String, EvaluateStatus> getAllStatus() {
        return driver.getAllStatus();
    }
    /**
     * Returns the live internal list, so a caller's changes alter this store's list.
     */
    public ArrayList<Match> getItems() {
        return items;
    }
}
