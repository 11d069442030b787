/*
 * Gson maps one JSON object to this class; the JSON key suggest_keyword fills suggestKeyword.
 */
package jp.co.bravoro.alligatorxx.modules.search.api.response.suggest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested keyword.
 */
public class Suggest {
    /**
     * If Gson fills this by reflection and suggest_keyword is absent, the field stays null.
     */
    @Expose
    @SerializedName("suggest_keyword")
    private String suggestKeyword;

    public String getSuggestKeyword() {
        return suggestKeyword;
    }

    public void setSuggestKeyword(String suggestKeyword) {
        this.suggestKeyword = suggestKeyword;
    }
}
