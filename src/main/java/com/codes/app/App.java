/*
 * Sets up the app in onCreate. It installs debug logging and publishes the static instance, then
 * loads the settings. It next builds a Component holding a Screen for the device, and a Services
 * bundle of the API client, image loader, theme fonts and that same Screen. Code elsewhere reaches
 * these through App.instance.
 */
package com.codes.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.settings.SettingsStore;
import app.ui.images.ImageLoader;
import app.util.ThemeProvider;
import timber.log.Timber;

/** The Application: loads the settings file and builds the services that the screens use. */
public class App extends Application {
    /**
     * Set in onCreate, and null until the Application has been created.
     */
    public static App instance;

    public Services services;
    public Component component;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        instance = this;
        // The settings must hold an "api" object. Without it, getJSONObject throws and onCreate
        // fails with IllegalStateException, which stops start-up.
        final JSONObject settings = SettingsStore.load(this);
        component = new Component(new Screen(this));
        try {
            services = new Services(this, new ApiService(settings.getJSONObject("api")), component.deviceInfo);
        } catch (JSONException e) {
            throw new IllegalStateException("No API settings in the settings file", e);
        }
    }

    public static final class Services {
        public final Context context;
        public final ApiService api;
        private final ImageLoader imageLoader = new ImageLoader();
        /**
         * Field initialisers run when Services is constructed, so the theme is read from
         * SettingsStore at that moment. A theme set later is not seen by this instance.
         */
        private final ThemeProvider themeProvider = new ThemeProvider(SettingsStore.themeStyle().orElse(null));
        private final Screen screen;

        Services(Context context, ApiService api, Screen screen) {
            this.context = context;
            this.api = api;
            this.screen = screen;
        }

        public ImageLoader imageLoader() {
            return imageLoader;
        }

        public ThemeProvider themeProvider() {
            return themeProvider;
        }

        public Screen screen() {
            return screen;
        }
    }

    public static final class Component {
        private final Screen deviceInfo;

        Component(Screen deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public Screen getDeviceInfo() {
            return deviceInfo;
        }
    }

    /** The device's display, read from its current configuration. */
    public static final class Screen {
        private final Context context;

        Screen(Context context) {
            this.context = context;
        }

        public boolean isLarge() {
            // Masks out the size bits of screenLayout. The size constants are ordered, so the
            // check against LARGE also matches XLARGE.
            final int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

        public boolean isTablet() {
            // Uses the smallest width in dp, which does not change with rotation, against a
            // threshold of 600 dp.
            return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }
    }
}
