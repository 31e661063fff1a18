/*
 * Builds a Bundle from a JSON object whose top-level keys name value types, each mapping to an
 * object of entry keys and values, e.g. {"int":{"count":3},"stringArray":{"tags":["a","b"]}}.
 * Primitives, strings and their arrays are read directly with org.json opt getters. Binders,
 * bundles, parcelables, serializables, sizes and char sequences go through the JsonDeserializer,
 * and their arrays through Dispatchers. Sections run in the fixed order below and Bundle puts
 * overwrite, so with {"int":{"a":1},"string":{"a":"x"}} the key "a" ends as "x".
 */
package app.notification;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import app.util.Dispatchers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json.JsonDeserializer;

public class BundleParser extends Parser {
    @Override
    public Object parse(Context context, JsonDeserializer jsonDeserializer, JSONObject json) {
        // If no recognised type key is present, the Bundle is returned empty.
        Bundle bundle = new Bundle();

        if(json.has("boolean")){
            // Each type key must map to a JSON object; otherwise optJSONObject returns null and
            // the keys() call throws NullPointerException. The same rule holds for every section
            // below.
            JSONObject _json = json.optJSONObject("boolean");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // optBoolean accepts real booleans and the strings true or false, and anything
                // else becomes false.
                bundle.putBoolean(key, _json.optBoolean(key));
            }
        }
        if(json.has("booleanArray")){
            JSONObject _json = json.optJSONObject("booleanArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // Each entry must be a JSON array; otherwise optJSONArray returns null and
                // length() throws.
                JSONArray array = _json.optJSONArray(key);
                boolean[] data = new boolean[array.length()];
                for(int i = 0; i < array.length(); i++){
                    data[i] = array.optBoolean(i);
                }
                bundle.putBooleanArray(key, data);
            }
        }
        if(json.has("binder")){
            JSONObject _json = json.optJSONObject("binder");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // Each value is a nested object decoded by the same deserializer, and a result of
                // another type makes the IBinder cast throw ClassCastException.
                bundle.putBinder(key, (IBinder) jsonDeserializer.deserialize(context,_json.optJSONObject(key)));
            }
        }
        if(json.has("bundle")){
            JSONObject _json = json.optJSONObject("bundle");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // Nested bundles come back through the deserializer, so they may be decoded by
                // this parser again, to any depth.
                bundle.putBundle(key, (Bundle) jsonDeserializer.deserialize(context,_json.optJSONObject(key)));
            }
        }
        if(json.has("byte")){
            JSONObject _json = json.optJSONObject("byte");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // The narrowing cast keeps the low 8 bits, so 300 is stored as 44 and 200 as -56;
                // non-numeric values become 0.
                bundle.putByte(key, (byte) _json.optInt(key));
            }
        }
        if(json.has("byteArray")){
            JSONObject _json = json.optJSONObject("byteArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                byte[] data = new byte[array.length()];
                for(int i = 0; i < array.length(); i++){
                    // Each element is narrowed the same way as a single byte: 257 becomes 1.
                    data[i] = (byte) array.optInt(i);
                }
                bundle.putByteArray(key, data);
            }
        }
        if(json.has("char")){
            JSONObject _json = json.optJSONObject("char");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // Only the first character is kept, so "xyz" gives 'x'. An empty string or a
                // missing value makes optString return "", and charAt(0) then throws
                // StringIndexOutOfBoundsException.
                bundle.putChar(key, _json.optString(key).charAt(0));
            }
        }
        if(json.has("charArray")){
            JSONObject _json = json.optJSONObject("charArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                char[] data = new char[array.length()];
                for(int i = 0; i < array.length(); i++){
                    // Each element keeps only its first character and must be a non-empty string.
                    data[i] = array.optString(i).charAt(0);
                }
                bundle.putCharArray(key, data);
            }
        }
        if(json.has("charSequence")){
            JSONObject _json = json.optJSONObject("charSequence");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // A char sequence is not read as a plain JSON string; it is a nested object that
                // the deserializer must turn into a CharSequence.
                bundle.putCharSequence(key, (CharSequence) jsonDeserializer.deserialize(context,_json.optJSONObject(key)));
            }
        }
        if(json.has("charSequenceArray")){
            JSONObject _json = json.optJSONObject("charSequenceArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // The entry key is passed along with the type's object, so Dispatchers reads the
                // array stored under that key.
                CharSequence[] array = Dispatchers.parseArray(context, jsonDeserializer, _json, key, CharSequence.class);
                bundle.putCharSequenceArray(key, array);
            }
        }
        if(json.has("charSequenceArrayList")){
            JSONObject _json = json.optJSONObject("charSequenceArrayList");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                ArrayList<CharSequence> array = Dispatchers.parseArrayList(context, jsonDeserializer, _json, key, CharSequence.class);
                bundle.putCharSequenceArrayList(key, array);
            }
        }
        if(json.has("float")){
            JSONObject _json = json.optJSONObject("float");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // optDouble returns NaN for non-numeric values, and the cast then rounds to the
                // nearest float, so 0.1 is stored as the float closest to 0.1.
                bundle.putFloat(key, (float) _json.optDouble(key));
            }
        }
        if(json.has("floatArray")){
            JSONObject _json = json.optJSONObject("floatArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                float[] data = new float[array.length()];
                for(int i = 0; i < array.length(); i++){
                    data[i] = (float) array.optDouble(i);
                }
                bundle.putFloatArray(key, data);
            }
        }
        if(json.has("int")){
            JSONObject _json = json.optJSONObject("int");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // optInt narrows large whole numbers with intValue, so 3000000000 is stored as
                // -1294967296; a fractional number such as 2.9 becomes 2.
                bundle.putInt(key, _json.optInt(key));
            }
        }
        if(json.has("intArray")){
            JSONObject _json = json.optJSONObject("intArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                int[] data = new int[array.length()];
                for(int i = 0; i < array.length(); i++){
                    data[i] = array.optInt(i);
                }
                bundle.putIntArray(key, data);
            }
        }
        if(json.has("integerArrayList")){
            JSONObject _json = json.optJSONObject("integerArrayList");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                // Elements are boxed into the list in array order, and non-numeric elements become
                // 0.
                ArrayList<Integer> data = new ArrayList(array.length());
                for(int i = 0; i < array.length(); i++){
                    data.add(array.optInt(i));
                }
                bundle.putIntegerArrayList(key, data);
            }
        }
        if(json.has("long")){
            JSONObject _json = json.optJSONObject("long");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // optLong reads fractional numbers by truncation, so 5.8 is stored as 5.
                bundle.putLong(key, _json.optLong(key));
            }
        }
        if(json.has("longArray")){
            JSONObject _json = json.optJSONObject("longArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                long[] data = new long[array.length()];
                for(int i = 0; i < array.length(); i++){
                    data[i] = array.optLong(i);
                }
                bundle.putLongArray(key, data);
            }
        }
        if(json.has("parcelable")){
            JSONObject _json = json.optJSONObject("parcelable");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // Each parcelable is a nested object decoded by the deserializer, and the cast
                // fails if the result does not implement Parcelable.
                bundle.putParcelable(key, (Parcelable) jsonDeserializer.deserialize(context, _json.optJSONObject(key)));
            }
        }
        if(json.has("parcelableArray")){
            JSONObject _json = json.optJSONObject("parcelableArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // Arrays of parcelables are decoded element by element through Dispatchers under
                // this entry's key.
                Parcelable[] array = Dispatchers.parseArray(context, jsonDeserializer, _json, key, Parcelable.class);
                bundle.putParcelableArray(key, array);
            }
        }
        if(json.has("parcelableArrayList")){
            JSONObject _json = json.optJSONObject("parcelableArrayList");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                ArrayList<Parcelable> array = Dispatchers.parseArrayList(context, jsonDeserializer, _json, key, Parcelable.class);
                bundle.putParcelableArrayList(key, array);
            }
        }
        if(json.has("serializable")){
            JSONObject _json = json.optJSONObject("serializable");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // The decoded value must implement Serializable, or the cast throws
                // ClassCastException.
                bundle.putSerializable(key, (Serializable) jsonDeserializer.deserialize(context,_json.optJSONObject(key)));
            }
        }
        if(json.has("short")){
            JSONObject _json = json.optJSONObject("short");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // The cast keeps the low 16 bits, so 70000 is stored as 4464.
                bundle.putShort(key, (short) _json.optInt(key));
            }
        }
        if(json.has("shortArray")){
            JSONObject _json = json.optJSONObject("shortArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                short[] data = new short[array.length()];
                for(int i = 0; i < array.length(); i++){
                    data[i] = (short) array.optInt(i);
                }
                bundle.putShortArray(key, data);
            }
        }
        if(json.has("size")){
            JSONObject _json = json.optJSONObject("size");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // Size and SizeF values are nested objects that the deserializer must turn into
                // those exact types.
                bundle.putSize(key, (Size) jsonDeserializer.deserialize(context, _json.optJSONObject(key)));
            }
        }
        if(json.has("sizeF")){
            JSONObject _json = json.optJSONObject("sizeF");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                bundle.putSizeF(key, (SizeF) jsonDeserializer.deserialize(context, _json.optJSONObject(key)));
            }
        }
        if(json.has("sparseParcelableArray")){
            JSONObject _json = json.optJSONObject("sparseParcelableArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // A fresh sparse array is built for each entry key, so entries never share state.
                SparseArray<Parcelable> array = new SparseArray<>();
                JSONObject obj = _json.optJSONObject(key);
                for (Iterator<String> _it = obj.keys(); _it.hasNext(); ){
                    String k = _it.next();
                    Parcelable parcelable = (Parcelable) jsonDeserializer.deserialize(context, obj.optJSONObject(k));
                    // Inner keys are the sparse indices and must be decimal integers, or parseInt
                    // throws NumberFormatException; {"3":{…},"7":{…}} fills indices 3 and 7.
                    array.put(Integer.parseInt(k), parcelable);
                }
                bundle.putSparseParcelableArray(key, array);
            }
        }
        if(json.has("string")){
            JSONObject _json = json.optJSONObject("string");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                // optString returns the string form of non-string values, so 5 is stored as "5".
                bundle.putString(key, _json.optString(key));
            }
        }
        if(json.has("stringArray")){
            JSONObject _json = json.optJSONObject("stringArray");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                String[] data = new String[array.length()];
                for(int i = 0; i < array.length(); i++){
                    // Each element is turned into a string the same way as single string values.
                    data[i] = array.optString(i);
                }
                bundle.putStringArray(key, data);
            }
        }
        if(json.has("stringArrayList")){
            JSONObject _json = json.optJSONObject("stringArrayList");
            for(Iterator<String> it = _json.keys(); it.hasNext();){
                String key = it.next();
                JSONArray array = _json.optJSONArray(key);
                ArrayList<String> data = new ArrayList<>(array.length());
                for(int i = 0; i < array.length(); i++){
                    data.add(array.optString(i));
                }
                // The list keeps the JSON element order.
                bundle.putStringArrayList(key, data);
            }
        }

        // The Bundle holds every section that was present, and later sections win on shared keys.
        return bundle;
    }
}
