package com.example.administrator.studentsclient;

import com.example.administrator.studentsclient.application.MyApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app under test (robolectric.properties). Each test starts as a fresh start of the app would:
 * ButterKnife's clicks enabled (its debouncing is lifted by a posted message, which a test that
 * clicks and never runs the main looper drops at its end), no tab fragment left in a static
 * getInstance() field by an earlier test, and no call or connection left open to an earlier test's server.
 */
public class TestMyApplication extends MyApplication {
    private static final String FRAGMENTS = "com/example/administrator/studentsclient/ui/fragment";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field client = Class.forName("com.example.administrator.studentsclient.http.OkHttpUtils").getDeclaredField("client");
            client.setAccessible(true);
            ((okhttp3.OkHttpClient) client.get(null)).dispatcher().cancelAll();
            ((okhttp3.OkHttpClient) client.get(null)).connectionPool().evictAll();
            java.util.Enumeration<java.net.URL> dirs = TestMyApplication.class.getClassLoader().getResources(FRAGMENTS);
            while (dirs.hasMoreElements()) {
                clearInstances(new File(dirs.nextElement().toURI()), FRAGMENTS.replace('/', '.'));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void clearInstances(File dir, String pkg) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                clearInstances(file, pkg + "." + name);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                Class<?> cls = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, TestMyApplication.class.getClassLoader());
                for (Field field : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getType() == cls) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        }
    }
}
