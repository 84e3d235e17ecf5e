package com.daldalix.lafargesafety.database;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

class Converters {
    // ROOM does not understand arrayLists so, we use converters to turn them into a JSON string,
    // save that string to the database, and parse it back with the same converters when it is
    // queried again, so the arraylist stays intact.
    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds an ArrayList<String>.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromStringArrayList(ArrayList<String> list) {
        Gson gson = new Gson();
        // A null list is stored as the text "null", which fromString turns back into a null list.
        return gson.toJson(list);
    }

    @TypeConverter
    public static ArrayList<Integer> fromInteger(String value) {
        // Naming Integer in the token makes Gson return Integer elements rather than Double.
        Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromIntegerArrayList(ArrayList<Integer> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
