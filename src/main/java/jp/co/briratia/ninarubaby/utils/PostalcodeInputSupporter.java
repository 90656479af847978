/*
 * Looks up a postal code with the platform Geocoder in the Japanese locale and returns its
 * prefecture and city names in a map.
 */
package jp.co.briratia.ninarubaby.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 郵便番号の入力サポートの機能群
 */
public class PostalcodeInputSupporter {
    public static final String SEPARATOR = "-";
    /**
     * A separator after the third character and an eight-character maximum give three characters,
     * the hyphen, then four.
     */
    public static final int SEPARATOR_POSITION = 3;
    public static final int MAX_LENGTH = 8;

    /**
     * 都道府県と市区町村名を取得する
     *
     * @param context
     * @param postalCode
     * @return HashMap(prefecture, city)
     */
    public static Map<String, String> getPrefCityNames(Context context, String postalCode) {
        // Geocoderで市区町村、都道府県名を取得する

        Geocoder g = new Geocoder(context, Locale.JAPAN);

        Map<String, String> map = new HashMap<>();

        try {
            // Only the first result is requested, and the call runs synchronously.
            List<Address> list = g.getFromLocationName((postalCode), 1);
            if (list != null && !list.isEmpty()) {
                String prefecturesName = list.get(0).getAdminArea();
                String cityName = list.get(0).getLocality();

                map.put("prefecture", prefecturesName);
                map.put("city", cityName);
            }
        } catch (IOException e) {
            // After an IOException the map comes back empty, just as when no address is found.
            // Callers must handle missing keys, and either value may be null if the address lacks
            // that field.
            System.err.println(e.getMessage());
        }

        return map;
    }
}
