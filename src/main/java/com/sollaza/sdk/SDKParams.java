package com.sollaza.sdk;

import java.util.Properties;

/**
 * The settings read from assets/developer_config.properties.
 */
public class SDKParams {

    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    /**
     * Null when the key is absent.
     */
    public String getString(String key) {
        return properties.getProperty(key);
    }

    /**
     * 0 when the key is absent.
     */
    public int getInt(String key) {
        String value = getString(key);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    /**
     * False when the key is absent.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
