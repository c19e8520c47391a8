/*
 * Reads gis.properties once, on the first getOption call, and answers every later lookup from that
 * in-memory copy.
 */
package com.seldetia.gis.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class PropertiesLoader {

    private static PropertiesLoader instance = null;
    private String gisPropertiesFile = "gis.properties";
    private Properties properties;

    private PropertiesLoader() {
        properties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(gisPropertiesFile))) {
            properties.load(in);
        } catch (Exception e) {
            // A missing or unreadable file is only printed; properties stays empty, so each lookup
            // returns null.
            e.printStackTrace();
        }
    }

    public static String getOption(String name) {
        if (instance == null) {
            instance = new PropertiesLoader();
        }

        return instance.properties.getProperty(name);
    }
}
