/*
 * Key-value store contract for booleans and strings; getters take a default for keys the store
 * lacks.
 */
package app.session.store;

public interface DataSource {

    public void putBoolean(String key, boolean value);

    public void putString(String key, String value);

    public void clear();

    public boolean getBoolean(String key, boolean defValue);

    public String getString(String key, String defValue);


}
