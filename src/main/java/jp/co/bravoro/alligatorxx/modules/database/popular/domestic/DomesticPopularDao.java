/*
 * Write operations for domestic popular entries: save a list, update one entry, delete all.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.domestic;

import java.util.List;

public interface DomesticPopularDao {
    void save(List<DomesticPopular> domesticPopulars);

    void update(DomesticPopular domesticPopular);

    void deleteAll();
}
