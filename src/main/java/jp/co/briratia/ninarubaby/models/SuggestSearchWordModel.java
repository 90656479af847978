/*
 * Offers up to eight search suggestions for an age in months, taken from stored words. When more
 * are stored, it picks eight pseudo-randomly with a seed built from daysOld and dayOfMonth, so the
 * same inputs always give the same list.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Random;

import jp.co.briratia.ninarubaby.entities.SuggestSearchWordEntity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class SuggestSearchWordModel {
    @SuppressWarnings("unused")
    private static final String TAG = "jp.co.briratia.ninarubaby.models.SuggestSearchWordModel";

    private static final int MAX_WORD_COUNT = 8;

    public static ArrayList<String> getSuggestSearchWord(int monthOld, int daysOld, int dayOfMonth) {
        Realm realm = RealmSupport.getReadonlyInstance();
        ArrayList<String> result = new ArrayList<>();
        RealmResults<SuggestSearchWordEntity> allWords = realm.where(SuggestSearchWordEntity.class)
                .equalTo("monthsOld", monthOld).findAll();
        for (SuggestSearchWordEntity word : allWords) {
            result.add(word.getQuery());
        }
        // Seed example: daysOld 45 and dayOfMonth 7 give 4507; the seed is built even when no
        // sampling follows.
        Random rnd = new Random(daysOld * 100 + dayOfMonth);
        if (result.size() > MAX_WORD_COUNT) {
            ArrayList<String> copy = new ArrayList<>();
            for (int i = 0; i < MAX_WORD_COUNT; i++) {
                int idx = rnd.nextInt(result.size());
                copy.add(result.get(idx));
                // Removing each pick shrinks the pool, so no row is chosen twice.
                result.remove(idx);
            }
            return copy;
        }
        return result;
    }
}
