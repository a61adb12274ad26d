/*
 * Wraps another DataSource in a process-wide singleton and forwards every read, write and clear to
 * it unchanged. No values are held in this class itself.
 */
package app.session.store;

public class CachingDataSource implements DataSource {

    public static CachingDataSource instance;
    public DataSource dataSource;

    public static CachingDataSource getDefault() {
        return getInstance(PreferencesLocalDataSource.getInstance());
    }

    public static CachingDataSource getInstance(DataSource dataSource) {
        // Only the first call's dataSource is kept, so a later call with a different source still
        // gets the original instance.
        if (instance == null) instance = new CachingDataSource(dataSource);
        return instance;
    }

    public CachingDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        dataSource.putBoolean(key, value);
    }

    @Override
    public void putString(String key, String value) {
        dataSource.putString(key, value);
    }

    @Override
    public void clear() {
        dataSource.clear();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return dataSource.getBoolean(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return dataSource.getString(key, defValue);
    }


}
