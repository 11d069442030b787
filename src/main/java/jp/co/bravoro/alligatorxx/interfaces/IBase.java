/*
 * Contract for list items: BaseAdapter binds each row by calling display with its view holder, and
 * exchange takes a context and a JSON object.
 */
package jp.co.bravoro.alligatorxx.interfaces;

import android.content.Context;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;

import org.json.JSONObject;

public interface IBase extends Serializable {
	void exchange(Context context, JSONObject jsonObject);
	void display(Context context, BaseAdapter.BaseViewHolder viewHolder);
}
