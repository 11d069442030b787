package jp.co.bravoro.alligatorxx.modules.database.search;

import java.util.List;

/**
 * Writes the users found by a location search (search_location).
 */
public interface SearchLocationDao {
    void save(List<SearchLocation> searchLocations);

    void deleteAll();
}
