package jp.co.bravoro.alligatorxx.modules.popular.api.responce.international;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.popular.api.responce.BaseResponse;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.Data;

/**
 * Reply of the international popular list; filled by its deserializer, which sets data only when the reply
 * carries a list.
 */
public class InternationalPopularResponse extends BaseResponse {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }
}
